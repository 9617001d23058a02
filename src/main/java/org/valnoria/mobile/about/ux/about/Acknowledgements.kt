/*
 * Shows acknowledgements HTML in an Android WebView inside Compose, either bare when embedded or
 * inside a titled scaffold. The HTML comes from a StateFlow, and each new non-null value is loaded
 * into the same WebView, while null leaves the view unchanged.
 */
package org.valnoria.mobile.about.ux.about

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.liv.R
import org.valnoria.mobile.about.ui.compose.AboutScaffold

@Composable
fun AcknowledgementWebview(
    acknowledgementHtmlFlow: StateFlow<String?>,
    modifier: Modifier = Modifier,
) {
    // Each emission from the flow causes recomposition, which reruns the update block below.
    val acknowledgementsHtml: String? by acknowledgementHtmlFlow.collectAsState()
    // Remember keeps one client across recompositions, so the view keeps the same client.
    val webViewClient: WebViewClient = remember { NewAcknowledgmentsWebViewClient() }

    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // Inside apply, the bare name resolves to the local val, so "this." is needed to
                // set the WebView's own property.
                this.webViewClient = webViewClient
            }
        },
        modifier = modifier
            .fillMaxSize(),
        update = { view ->
            acknowledgementsHtml?.let {
                // This reloads the whole page on every update pass that sees a non-null value.
                view.loadData(it, "text/html", "utf-8")
            }
        },
    )
}

@Composable
fun Acknowledgements(
    acknowledgementHtmlFlow: StateFlow<String?>,
    isEmbedded: Boolean,
    onBack: () -> Unit,
) {
    // System back goes to onBack in both modes.
    BackHandler(onBack = onBack)

    when (isEmbedded) {
        true -> {
            AcknowledgementWebview(acknowledgementHtmlFlow = acknowledgementHtmlFlow)
        }

        false -> {
            AboutScaffold(
                title = stringResource(R.string.about_acknowledgements),
                onBack = onBack,
            ) { paddingValues ->
                AcknowledgementWebview(
                    acknowledgementHtmlFlow = acknowledgementHtmlFlow,
                    modifier = Modifier
                        .padding(paddingValues),
                )
            }
        }
    }
}

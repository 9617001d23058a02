/*
 * Shows a web page inside the app scaffold and keeps the top bar's title in step with it.
 * WebScreen holds the title state, hands its setter to WebContent, and saves each new route URL in
 * the view model's preferences. WebContent builds one WebView and keeps it in state so the back
 * handler and the load effect can reach it. After each page finishes it reports the page title and
 * whether the view has history. System back walks that history while there is any, and otherwise
 * falls through to other back handlers.
 */
package org.valnoria.gliv.ux.media.web

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel

import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ux.nav.MainAppScaffold

@Composable
fun WebScreen(
    args: MediaWebRoute,
    viewModel: WebViewModel = hiltViewModel(),
) {
    var title by remember { mutableStateOf("") }

    MainAppScaffold(
        topBar = {
            AppBar(title)
        },
        content = { padding ->
            WebContent(args.url, Modifier.padding(padding), { title = it })

            LaunchedEffect(args.url) {
                // Keyed on the route URL, so the address is saved once per distinct value rather
                // than on every recomposition. The raw argument is stored, not the fallback
                // address.
                viewModel.prefs.setLastUrl(args.url)
            }
        }
    )
}

@Composable
fun WebContent(
    url: String,
    modifier: Modifier,
    onTitleUpdate: (String) -> Unit,
) {
    val context = LocalContext.current

    // fall back to the home page when no usable web address is given
    val loadUrl = if (url.isNotBlank() && url.startsWith("http")) url else "https://home.example/?lang=eng&_r=1&mobile_app=true"

    val canGoBack = remember { mutableStateOf(false) }
    // Kept in state because the view exists only after the factory runs, and both the back handler
    // and the load effect need it.
    val webView = remember { mutableStateOf<WebView?>(null) }

   BackHandler(enabled = canGoBack.value) {
        webView.value?.goBack()
    }

    SideEffect {
        // Refreshes the flag after every recomposition. onPageFinished also sets it, and that
        // state change recomposes BackHandler with the new enabled value.
        canGoBack.value = webView.value?.canGoBack() == true
    }

    AndroidView(
        modifier = modifier,
        factory = {
            WebView(it)
                .apply {
                    webView.value = this

                    settings.javaScriptEnabled = true
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true

                    webViewClient = object : WebViewClient() {
                        // Limits the fragment reload to one per navigation. For a page ending in
                        // #top, the first finish reloads it and sets the flag to true. The second
                        // finish resets the flag to false without reloading.
                        var reloading = false
                        override fun onPageFinished(view: WebView, url: String) {
                            super.onPageFinished(view, url)
                            onTitleUpdate(view.title ?: "")
                            canGoBack.value = view.canGoBack()

                            if (url.contains("#") && reloading.not()) {
                                // load a URL with a fragment once more after the first load
                                view.loadUrl(url)
                                reloading = true
                            } else {
                                reloading = false
                            }
                        }

                        override fun onReceivedError(
                            view: WebView,
                            request: WebResourceRequest,
                            error: WebResourceError
                        ) {
                            // An error only shows a long toast, and the page and its history are
                            // left as they are.
                            Toast.makeText(context, error.description, Toast.LENGTH_LONG).show()
                        }
                    }
                }
        },
    )

    // Keyed on the resolved address, so a changed URL loads again. Nothing loads while the view
    // reference is still null.
    LaunchedEffect(loadUrl) {
        webView.value?.loadUrl(loadUrl)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(title: String) {
    val navigator = LocalNavigator.current
    OurAppBar(
        title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = {
            MenuIconBack {
                // If there is no navigator, the back icon does nothing.
                navigator?.popBackStack()
            }
        },
    )
}

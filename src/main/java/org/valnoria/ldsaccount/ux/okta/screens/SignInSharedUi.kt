/*
 * Shared Compose building blocks for the sign-in screens. A header shows an optional progress bar
 * above a themed wordmark image, and a bottom section shows Cancel and an optional Next button
 * above tappable legal text. Each section takes its own loadingProgress flag: the header uses it
 * to show the progress bar, and the bottom section uses it to disable its buttons. Legal text
 * arrives through a StateFlow, so it can appear or change after the first frame without the caller
 * recomposing.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import org.valnoria.liv.R
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageAsset
import org.valnoria.mobile.image.ImageAssetInterceptor
import org.valnoria.mobile.image.ImageAssetSize

@Composable
fun LegalText(
    legalTextFlow: StateFlow<AnnotatedString?>,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // collectAsState subscribes to the flow and recomposes this function on each new value. A null
    // value skips the let block, so nothing is laid out, not even empty space.
    val text = legalTextFlow.collectAsState().value
    text?.let {
        // The whole text block is a single click target calling onClick, so a tap anywhere on the
        // text triggers it, not just on one annotated span.
        Text(
            text = text,
            modifier = modifier.clickable { onClick() },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

@Composable
fun SignInTopHeader(
    loadingProgress: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // The bar appears only while loading. The spacers around it stay fixed, so the wordmark
        // shifts down by the bar's height whenever it shows.
        if (loadingProgress) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        Spacer(modifier = Modifier.height(32.dp))

        val context = LocalContext.current
        // remember keeps a single loader and OkHttp client across recompositions instead of
        // building new ones each frame. Connect and read timeouts are 2500 ms each, so a stalled
        // request fails and the error painter is drawn. respectCacheHeaders(false) makes Coil
        // cache the image whatever the server's cache headers say.
        val imageLoader = remember {
            ImageLoader.Builder(context)
                .callFactory(
                    OkHttpClient().newBuilder()
                        .connectTimeout(Duration.ofMillis(2500).toMillis(), TimeUnit.MILLISECONDS)
                        .readTimeout(Duration.ofMillis(2500).toMillis(), TimeUnit.MILLISECONDS)
                        .build()
                )
                .respectCacheHeaders(false)
                .components {
                    add(ImageAssetInterceptor())
                }
                .build()
        }
        // The remote asset id and the bundled drawable both follow the system dark theme, so
        // remote and fallback images match.
        val imageAssetId = stringResource(
            if (isSystemInDarkTheme()) R.string.church_wordmark_dark_image_asset_id else R.string.church_workmark_image_asset_id
        )
        val wordmarkRes = if (isSystemInDarkTheme()) R.drawable.church_wordmark_dark else R.drawable.church_wordmark
        // A width of 150dp at aspect ratio 2 gives a 150 by 75dp box, centered horizontally. A
        // null contentDescription leaves the image unannounced by accessibility services.
        AsyncImage(
            model = ImageAsset(
                ImageAssetId(imageAssetId),
                size = ImageAssetSize.confinedWidthHeight,
            ),
            fallback = painterResource(wordmarkRes),
            error = painterResource(wordmarkRes),
            contentDescription = null,
            modifier = Modifier
                .width(150.dp)
                .aspectRatio(2f)
                .align(Alignment.CenterHorizontally),
            imageLoader = imageLoader,
        )

        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
fun SigninBottomButtons(
    legalTextFlow: StateFlow<AnnotatedString?>,
    onLegalClicked: () -> Unit,
    onNext: (() -> Unit)?,
    onCancel: () -> Unit,
    loadingProgress: Boolean = false,
) {
    // Cancel and Next share this flag, so neither can be pressed while loading is true.
    val enableButtons = !loadingProgress
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box stacks both buttons in one row, with Cancel pinned to the start and Next to the
        // end. When onNext is null, only Cancel is drawn.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The test tags let UI tests find each button without relying on localized labels.
            TextButton(
                onClick = onCancel,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .testTag("CancelButton"),
                enabled = enableButtons,
            ) {
                Text(text = stringResource(id = android.R.string.cancel))
            }

            onNext?.let {
                Button(
                    onClick = onNext,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .testTag("NextButton"),
                    enabled = enableButtons,
                ) {
                    Text(text = stringResource(R.string.next))
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The legal text is centered under the buttons. When the flow holds null, only the two
        // 16dp spacers remain.
        LegalText(legalTextFlow, onLegalClicked, Modifier.align(Alignment.CenterHorizontally))

        Spacer(modifier = Modifier.height(16.dp))
    }
}

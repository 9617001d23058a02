/*
 * Shows an HTML fragment in an Android WebView that follows the current Material theme. The
 * analytics overload logs each tapped link and opens it through the navigator, then calls the core
 * overload. The core overload creates the WebView once, hands every link load to onNavigate
 * instead of following it, and rebuilds and reloads the whole page on each update. The view is
 * kept in Compose state so that it can be destroyed when it leaves composition.
 */
package org.valnoria.gliv.ui.compose

import android.net.Uri
import android.util.Base64
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.ui.base.LocalNavigator
import kotlin.math.roundToInt

@Composable
fun TinyWebView(
    body: CharSequence,
    marginVertical: Int,
    marginHorizontal: Int,
    javaScriptEnabled: Boolean,
    analytics: Analytics,
    modifier: Modifier = Modifier
) {
    // The navigator may be absent, and then a tapped link is only logged.
    val navigator = LocalNavigator.current
    TinyWebView(
        body = body,
        marginVertical = marginVertical,
        marginHorizontal = marginHorizontal,
        javaScriptEnabled = javaScriptEnabled,
        onNavigate = { uri ->
            analytics.postEvent("Discover Content Link Tapped", mapOf("url" to uri.toString()))
            navigator?.intents?.openUri(uri)
        },
        modifier = modifier
    )
}

/**
 * Turns 0..1 channels into 0..255 integers and leaves alpha as a fraction, for example Color(1f,
 * 0.5f, 0f, 1f) gives "rgba(255,128,0,1.0)".
 */
val Color.rgba: String
    get() = "rgba(${(red * 255).roundToInt() and 0xFF},${(green * 255).roundToInt() and 0xFF},${(blue * 255).roundToInt() and 0xFF},${alpha})"

@Composable
fun TinyWebView(
    body: CharSequence,
    marginVertical: Int,
    marginHorizontal: Int,
    javaScriptEnabled: Boolean,
    onNavigate: (Uri) -> Unit,
    modifier: Modifier = Modifier
) {
    // These are read during composition, so a theme change triggers update and the page reloads
    // with the new colors.
    val backgroundRgba = MaterialTheme.colorScheme.background.rgba
    val onBackgroundRgba = MaterialTheme.colorScheme.onBackground.rgba
    val primaryRgba = MaterialTheme.colorScheme.primary.rgba

    // Setting this inside factory causes a recomposition, which then registers the dispose effect
    // below.
    var webView by remember { mutableStateOf<WebView?>(null) }

    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                webViewClient = object : WebViewClient() {

                    // Always returning true stops the WebView from navigating away from the page,
                    // so all links leave through onNavigate.
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        request?.url?.let { onNavigate(it) }
                        return true
                    }
                }
                webView = this
            }
        },
        modifier = modifier,
        update = { view ->
            view.post {
                // body is inserted as raw markup without escaping, and the margins are given in
                // CSS pixels.
                val content = """
                    <!DOCTYPE html>
                    <html>
                        <head>
                            <meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>
                            <style>
                                body {
                                    background-color: $backgroundRgba;
                                    color: $onBackgroundRgba;
                                    margin: ${marginVertical}px ${marginHorizontal}px ${marginVertical}px ${marginHorizontal}px;
                                }
                                a:link {
                                    color: $primaryRgba;
                                }
                            </style>
                        </head>
                        <body>
                            $body
                        </body>
                    </html>
            """.trimIndent()

                // Set before loading so that the new page runs with the chosen JavaScript setting.
                view.settings.javaScriptEnabled = javaScriptEnabled
                // The HTML is passed as base64 so its characters are not read as URL escapes.
                view.loadData(Base64.encodeToString(content.toByteArray(), Base64.NO_PADDING), "text/html", "base64")
            }
        }
    )

    webView?.let {
        // Keyed on the view, so destroy runs once per WebView when it leaves composition.
        DisposableEffect(it) {
            onDispose {
                it.destroy()
                webView = null
            }
        }
    }
}

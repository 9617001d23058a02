package org.valnoria.mobile.media.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import co.touchlab.kermit.Logger
import com.google.android.gms.cast.framework.CastButtonFactory

/**
 * The cast button of the cast framework: a tap lists the cast devices found (or says none was found). Where the
 * cast framework is not available no button is shown.
 */
@Composable
fun CastButton(modifier: Modifier = Modifier) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            MediaRouteButton(context).also { button ->
                try {
                    CastButtonFactory.setUpMediaRouteButton(context, button)
                } catch (e: Exception) {
                    Logger.i { "Cast unavailable: ${e.message}" }
                    button.visibility = android.view.View.GONE
                }
            }
        },
    )
}

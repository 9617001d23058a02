/*
 * Embeds an Android MediaRouteButton in Compose so it can serve as the Cast button.
 */
package org.valnoria.gliv.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory

@Composable
fun CastButton() {
    AndroidView(
        factory = { context ->
            MediaRouteButton(context)
        },
        update = { view ->
            CastButtonFactory.setUpMediaRouteButton(view.context, view)
        }
    )
}

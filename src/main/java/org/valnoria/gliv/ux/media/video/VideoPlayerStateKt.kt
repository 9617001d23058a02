/*
 * Builds a VideoPlayerState once for the calling composition slot, taking the Context from
 * LocalContext.
 */
package org.valnoria.gliv.ux.media.video

import androidx.annotation.FloatRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.valnoria.mobile.media.PlayerApi

@Composable
internal fun rememberVideoPlayerState(
    playerApi: PlayerApi,
    onControlsShown: (Boolean) -> Unit,
    showControls: Boolean = true,
    @FloatRange(0.0, 1.0) volume: Float = 1f
): VideoPlayerState {
    val context = LocalContext.current
    // remember has no keys, so later values of playerApi, showControls, volume or the callback are
    // ignored and the first state is kept.
    return remember { VideoPlayerState(context = context, playerApi = playerApi, showControls = showControls, volume = volume, onControlsShown = onControlsShown) }
}

/*
 * Dispose callback for a VideoPlayerStateOld: when the effect leaves composition it releases the
 * CastPlayer, if there is one, and then the local ExoPlayer.
 */
package org.valnoria.gliv.ux.media.video

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class VideoPlayerStateOldDisposeLambda(private val state: VideoPlayerStateOld) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return object : DisposableEffectResult {
            override fun dispose() {
                state.castPlayer?.release()
                state.localPlayer.release()
            }
        }
    }
}

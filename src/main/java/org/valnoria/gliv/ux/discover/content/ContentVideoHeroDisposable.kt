/*
 * Ties a video player's state to a Compose disposable effect, so that when the effect leaves the
 * composition it can stop playback through state.onStop.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.DisposableEffectResult
import org.valnoria.gliv.ux.media.video.VideoPlayerState

internal class ContentVideoHeroDisposable(
    private val state: VideoPlayerState,
) : DisposableEffectResult {
    override fun dispose() {
        // Stop the player on dispose unless picture-in-picture mode is active
        if (state.playerApi.isPictureInPictureModeFlow.value.not()) {
            state.onStop()
        }
    }
}

internal fun onDisposeVideoHero(state: VideoPlayerState): DisposableEffectResult = ContentVideoHeroDisposable(state)

/*
 * A function object with two modes, keyed by classId, that casts owner to the type each mode
 * needs: MediaService for mode 0 and VideoActivity otherwise. Mode 0 refreshes a PlayState's
 * index, position and flags from the player of the service's session. The other mode decides
 * whether a back press finishes the video activity.
 */
package org.valnoria.mobile.media

import android.content.ContextWrapper
import androidx.activity.OnBackPressedCallback
import org.valnoria.gliv.ux.media.video.VideoActivity

public class ServiceOrActivityCallback(
    private val owner: ContextWrapper,
    // 0 refreshes a PlayState from the service's session, anything else handles a back press in VideoActivity
    private val classId: Int,
) : (Any?) -> Any? {

    private fun updatePlayState(state: PlayState): PlayState {
        // After this cast, owner is smart-cast to MediaService for the lines below, but
        // mediaSession or its player may still be null.
        val currentIndex = (owner as MediaService).mediaSession?.player?.currentMediaItemIndex
        val currentPosition = owner.mediaSession?.player?.currentPosition
        val playing = owner.mediaSession?.player?.isPlaying
        val playWhenReady = owner.mediaSession?.player?.playWhenReady
        // Any value that read as null falls back to 0, 0L or false. The item list is kept from the
        // incoming state.
        return state.copy(
            currentIndex = if (currentIndex != null) currentIndex else 0,
            currentPosition = if (currentPosition != null) currentPosition else 0L,
            isPlaying = if (playing != null) playing else false,
            playWhenReady = if (playWhenReady != null) playWhenReady else false,
        )
    }

    public override operator fun invoke(argument: Any?): Any? {
        when(classId) {
            0 -> return updatePlayState(argument as PlayState)
            else -> return handleBackPress(argument as OnBackPressedCallback)
        }
    }

    private fun handleBackPress(callback: OnBackPressedCallback) {
        // The activity finishes only when a video is active and pictureInPictureStart() returns
        // false, and the state's onStop runs before finish. Otherwise nothing happens, and the
        // callback argument is never used.
        if ((owner as VideoActivity).playerApi.isActiveVideoFlow.value == true && !owner.pictureInPictureStart()) {
            VideoActivity.logger.v { "Finish due to back press" }
            owner.state?.onStop()
            owner.finish()
        }
    }
}

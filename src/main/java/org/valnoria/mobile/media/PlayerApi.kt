/*
 * Declares what a player exposes to the UI: StateFlows for its state, command methods and a
 * listener registry. The state flows cover play state, the current item, progress, controls, mute,
 * picture-in-picture and whether next and previous items exist. The commands cover playback,
 * seeking by progress and the toggles.
 */
package org.valnoria.mobile.media

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.mobile.media.ui.ControlState
import org.valnoria.mobile.media.ui.ProgressState

interface PlayerApi {

    val playStateFlow: StateFlow<PlayState>

    val currentItemFlow: StateFlow<Playable?>

    val playerTypeFlow: StateFlow<String?>

    val progressStateFlow: StateFlow<ProgressState>

    val controlStateFlow: StateFlow<ControlState>

    val isPlayingFlow: StateFlow<Boolean>

    val isMutedFlow: StateFlow<Boolean>

    val isPictureInPictureModeFlow: StateFlow<Boolean>

    val isActiveAudioFlow: StateFlow<Boolean?>

    val isActiveVideoFlow: StateFlow<Boolean?>

    val hasNextItemFlow: StateFlow<Boolean>

    val hasPreviousItemFlow: StateFlow<Boolean>

    /**
     * Takes a function from the previous PlayState to the next one, so each change is expressed
     * relative to the current state.
     */
    fun update(block: (prev: PlayState) -> PlayState)

    fun onPlayPause()
    fun playItems(index: Int, items: List<Playable>)
    fun onPreviousItem()
    fun onNextItem()
    fun onStop()
    fun onPause()
    fun onShuffleToggle()
    fun onRepeatAlbumToggle()
    fun onPictureInPictureChange(isInPictureInPicture: Boolean)
    fun onProgressChange(progress: Float)
    fun onMuteToggle()

    // UI Listening
    fun listenerAdd(listener: UpdateListener)
    fun listenerRemove(listener: UpdateListener)
    /**
     * As a fun interface, a lambda taking isPlaying can be passed to listenerAdd and
     * listenerRemove.
     */
    fun interface UpdateListener {
        fun onUpdate(isPlaying: Boolean)
    }

    fun isPlayingNow(mediaId: String?): Boolean
}

/*
 * Keeps a wake-lock flag for the video screen and turns playlist changes into screen actions. The
 * init block registers this object with the playlist manager and the cast manager, and onCleared
 * unregisters both, so neither keeps calling back into a cleared view model. A playback state
 * change sets the flag to true only when the state is PLAYING and no cast device is connected.
 * Connecting a device clears the flag, and disconnecting sets it whatever the playback state is.
 */
package org.valnoria.gliv.ux.discover.media.video

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.media.MediaItem
import org.valnoria.gliv.media.PlaylistManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.cast.CastSessionListener
import org.valnoria.mobile.media.playlistcore.data.PlaybackState
import org.valnoria.mobile.media.playlistcore.listener.PlaylistListener

class VideoViewModel @Inject constructor(
    private val castManager: CastManager,
    private val playlistManager: PlaylistManager
) : BaseViewModel<VideoViewModel.VideoAction>(), PlaylistListener<MediaItem> {

    /**
     * Being a StateFlow, it holds only the latest value and does not re-emit a value equal to the
     * current one; collectors see it as a read-only Flow.
     */
    private val _wakeLockFlow = MutableStateFlow(false)
    val wakeLockFlow: Flow<Boolean> = _wakeLockFlow

    private val castSessionManagerListener = CastSessionManagerListener()

    var runOnResume = false

    init {
        playlistManager.registerPlaylistListener(this)
        castManager.registerCastSessionListener(castSessionManagerListener)
    }

    override fun onCleared() {
        castManager.unregisterCastSessionListener(castSessionManagerListener)
        playlistManager.unRegisterPlaylistListener(this)
        super.onCleared()
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        if (castManager.isConnected()) {
            _wakeLockFlow.value = false
        } else {
            _wakeLockFlow.value = playbackState == PlaybackState.PLAYING
        }
        return false
    }

    override fun onPlaylistItemChanged(
        currentItem: MediaItem?,
        hasNext: Boolean,
        hasPrevious: Boolean
    ): Boolean {
        // A null item fails this check and leads to FinishPlayback, as does any item whose
        // mediaType is not 1001.
        if (currentItem?.mediaType == 1001) {
            sendAsync(VideoAction.PlaylistItemChanged(currentItem))
        } else {
            sendAsync(VideoAction.FinishPlayback)
        }
        return false
    }

    /**
     * This clears the flag only until the next PLAYING state change without a cast device, or the
     * next cast disconnect, sets it again.
     */
    fun releaseWakeLock() {
        _wakeLockFlow.value = false
    }

    private inner class CastSessionManagerListener : CastSessionListener() {
        override fun onCastDeviceConnected(resumed: Boolean) {
            _wakeLockFlow.value = false
        }

        override fun onCastDeviceDisconnected() {
            // This sets the flag even while playback is paused; the next playback state change
            // recomputes it.
            _wakeLockFlow.value = true
        }
    }

    sealed class VideoAction {
        data class PlaylistItemChanged(val item: MediaItem) : VideoAction()
        object FinishPlayback : VideoAction()
        data class PlaybackStateChanged(val state: PlaybackState) : VideoAction()
    }
}

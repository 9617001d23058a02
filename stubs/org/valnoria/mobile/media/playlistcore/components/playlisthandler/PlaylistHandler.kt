// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: runs playback of the playlist
// manager's items on one of its media players, for the playback service (ServiceCallbacks).
package org.valnoria.mobile.media.playlistcore.components.playlisthandler

import android.app.Notification
import android.content.Intent
import org.valnoria.mobile.media.playlistcore.api.MediaPlayerApi
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem
import org.valnoria.mobile.media.playlistcore.data.MediaProgress

abstract class PlaylistHandler<I : PlaylistItem>(val mediaPlayers: List<MediaPlayerApi<I>>) {

    /** What the handler asks of the service that hosts it. */
    interface ServiceCallbacks {
        fun runAsForeground(notificationId: Int, notification: Notification)
        fun endForeground(dismissNotification: Boolean)
        fun stop()
    }

    abstract val currentMediaPlayer: MediaPlayerApi<I>?
    abstract val currentMediaProgress: MediaProgress

    abstract fun setup(serviceCallbacks: ServiceCallbacks)
    abstract fun tearDown()
    abstract fun play()
    abstract fun pause(transient: Boolean)
    abstract fun togglePlayPause()
    abstract fun stop()
    abstract fun next()
    abstract fun previous()
    abstract fun startSeek()
    abstract fun seek(positionMillis: Long)
    abstract fun startItemPlayback(positionMillis: Long, startPaused: Boolean)
    abstract fun updateMediaControls()

    /** Handles a RemoteActions intent; true when the action was one of them. */
    abstract fun onRemoteActionReceived(intent: Intent?): Boolean
}

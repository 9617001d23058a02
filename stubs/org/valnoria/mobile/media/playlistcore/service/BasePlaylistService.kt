// Part of PlaylistCore 2.x (com.devbrackets, not served) in the form the tree's MediaService implies (cast manager,
// cast and audio players): the service that runs the playlist handler.
package org.valnoria.mobile.media.playlistcore.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import org.valnoria.mobile.media.cast.CastManager
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem
import org.valnoria.mobile.media.playlistcore.api.player.AudioApi
import org.valnoria.mobile.media.playlistcore.api.player.CastApi
import org.valnoria.mobile.media.playlistcore.components.playlisthandler.PlaylistHandler
import org.valnoria.mobile.media.playlistcore.data.RemoteActions
import org.valnoria.mobile.media.playlistcore.manager.BasePlaylistManager

/**
 * Registers the cast player (when cast is enabled) ahead of the audio player with the playlist
 * manager on create, then sets up the lazily built handler and gives it to the manager; onDestroy
 * undoes these steps in reverse. A start-service intent begins playback from its seek-position and
 * start-paused extras, and any other intent goes to the handler.
 */
abstract class BasePlaylistService<I : PlaylistItem, M : BasePlaylistManager<I>> : Service(),
    PlaylistHandler.ServiceCallbacks {

    abstract var castManager: CastManager
    abstract var playlistManager: M
    abstract val castApi: CastApi<I>
    abstract val audioApi: AudioApi<I>

    abstract fun newPlaylistHandler(): PlaylistHandler<I>

    val playlistHandler: PlaylistHandler<I> by lazy { newPlaylistHandler() }

    override fun onCreate() {
        super.onCreate()
        // The cast player goes first, so it takes the items while a cast session is connected.
        if (castManager.castEnabled) playlistManager.mediaPlayers.add(castApi)
        playlistManager.mediaPlayers.add(audioApi)
        playlistHandler.setup(this)
        playlistManager.playlistHandler = playlistHandler
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == RemoteActions.ACTION_START_SERVICE) {
            playlistHandler.startItemPlayback(
                intent.getLongExtra(RemoteActions.ACTION_EXTRA_SEEK_POSITION, 0),
                intent.getBooleanExtra(RemoteActions.ACTION_EXTRA_START_PAUSED, false),
            )
        } else {
            playlistHandler.onRemoteActionReceived(intent)
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        playlistHandler.tearDown()
        playlistManager.playlistHandler = null
        playlistManager.mediaPlayers.remove(audioApi)
        if (castManager.castEnabled) playlistManager.mediaPlayers.remove(castApi)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun runAsForeground(notificationId: Int, notification: Notification) {
        startForeground(notificationId, notification)
    }

    override fun endForeground(dismissNotification: Boolean) {
        stopForeground(if (dismissNotification) STOP_FOREGROUND_REMOVE else STOP_FOREGROUND_DETACH)
    }

    override fun stop() {
        stopSelf()
    }
}

// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: a MediaSessionCompat whose transport
// commands (play, pause, next, previous, stop, seek) go to the playback service as RemoteActions intents.
package org.valnoria.mobile.media.playlistcore.components.mediasession

import android.app.Service
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import org.valnoria.mobile.media.playlistcore.data.MediaInfo
import org.valnoria.mobile.media.playlistcore.data.RemoteActions

open class DefaultMediaSessionProvider(
    context: Context,
    private val serviceClass: Class<out Service>,
) : MediaSessionCompat.Callback(), MediaSessionProvider {
    private val appContext: Context = context.applicationContext ?: context
    private val mediaSession = MediaSessionCompat(appContext, "PlaylistCore.MediaSession").apply {
        setCallback(this@DefaultMediaSessionProvider)
    }

    override fun get(): MediaSessionCompat = mediaSession

    override fun update(mediaInfo: MediaInfo) {
        mediaSession.isActive = mediaInfo.playlistItem != null
    }

    override fun onPlay() = send(RemoteActions.ACTION_PLAY_PAUSE)

    override fun onPause() = send(RemoteActions.ACTION_PLAY_PAUSE)

    override fun onSkipToNext() = send(RemoteActions.ACTION_NEXT)

    override fun onSkipToPrevious() = send(RemoteActions.ACTION_PREVIOUS)

    override fun onStop() = send(RemoteActions.ACTION_STOP)

    override fun onSeekTo(pos: Long) {
        send(RemoteActions.ACTION_SEEK_ENDED) { putExtra(RemoteActions.ACTION_EXTRA_SEEK_POSITION, pos) }
    }

    private fun send(action: String, extras: Intent.() -> Unit = {}) {
        appContext.startService(Intent(appContext, serviceClass).setAction(action).apply(extras))
    }
}

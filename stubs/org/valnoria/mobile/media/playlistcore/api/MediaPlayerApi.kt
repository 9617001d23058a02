// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: one player the playlist handler can
// pick (audio, video, cast); handlesItem says which items it plays.
package org.valnoria.mobile.media.playlistcore.api

import org.valnoria.mobile.media.playlistcore.listener.MediaStatusListener

interface MediaPlayerApi<I : PlaylistItem> {
    val isPlaying: Boolean
    val handlesOwnAudioFocus: Boolean
    /** False for a player that is shown on screen, so the service needs no foreground notification. */
    val requiresForeground: Boolean
    val showNotification: Boolean
    val currentPosition: Long
    val duration: Long
    val bufferedPercent: Int

    fun play()
    fun pause()
    fun stop()
    fun reset()
    fun release()
    fun setVolume(left: Float, right: Float)
    fun seekTo(milliseconds: Long)
    fun setMediaStatusListener(listener: MediaStatusListener<I>)
    fun handlesItem(item: I): Boolean
    fun playItem(item: I)
}

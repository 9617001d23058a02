// Part of PlaylistCore 2.x (com.devbrackets, not served), as used by the tree's AudioApi/VideoApi/CastApi: keeps
// the prepared and buffer state and passes the player's events on to the playlist handler's status listener.
package org.valnoria.mobile.media.playlistcore.api.player

import org.valnoria.mobile.media.playlistcore.api.MediaPlayerApi
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem
import org.valnoria.mobile.media.playlistcore.listener.MediaStatusListener

abstract class BaseMediaApi<I : PlaylistItem> : MediaPlayerApi<I> {
    protected var prepared = false
    protected var bufferPercent = 0
    protected var statusListener: MediaStatusListener<I>? = null

    override val requiresForeground: Boolean
        get() = true

    override val showNotification: Boolean
        get() = true

    override fun setMediaStatusListener(listener: MediaStatusListener<I>) {
        statusListener = listener
    }

    open fun onCompletion() {
        statusListener?.onCompletion(this)
    }

    open fun onError(e: Exception): Boolean {
        return statusListener?.onError(this) == true
    }

    open fun onPrepared() {
        prepared = true
        statusListener?.onPrepared(this)
    }

    open fun onSeekComplete() {
        statusListener?.onSeekComplete(this)
    }

    open fun onBufferingUpdate(percent: Int) {
        bufferPercent = percent
        statusListener?.onBufferingUpdate(this, percent)
    }
}

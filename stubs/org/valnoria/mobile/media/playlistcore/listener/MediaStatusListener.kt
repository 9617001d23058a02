// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: a media player's events, received by
// the playlist handler.
package org.valnoria.mobile.media.playlistcore.listener

import org.valnoria.mobile.media.playlistcore.api.MediaPlayerApi
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem

interface MediaStatusListener<I : PlaylistItem> {
    fun onPrepared(mediaPlayer: MediaPlayerApi<I>)
    fun onBufferingUpdate(mediaPlayer: MediaPlayerApi<I>, percent: Int)
    fun onSeekComplete(mediaPlayer: MediaPlayerApi<I>)
    fun onCompletion(mediaPlayer: MediaPlayerApi<I>)
    fun onError(mediaPlayer: MediaPlayerApi<I>): Boolean
}

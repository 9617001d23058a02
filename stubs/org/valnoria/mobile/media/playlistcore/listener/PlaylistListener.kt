// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: told when the playlist's item or
// playback state changes; true means the event was consumed.
package org.valnoria.mobile.media.playlistcore.listener

import org.valnoria.mobile.media.playlistcore.api.PlaylistItem
import org.valnoria.mobile.media.playlistcore.data.PlaybackState

interface PlaylistListener<in T : PlaylistItem> {
    fun onPlaylistItemChanged(currentItem: T?, hasNext: Boolean, hasPrevious: Boolean): Boolean
    fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean
}

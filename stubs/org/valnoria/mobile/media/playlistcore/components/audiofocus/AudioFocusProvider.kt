// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: takes and gives back audio focus for
// the playlist handler, which it pauses and resumes on focus changes.
package org.valnoria.mobile.media.playlistcore.components.audiofocus

import org.valnoria.mobile.media.playlistcore.api.PlaylistItem
import org.valnoria.mobile.media.playlistcore.components.playlisthandler.PlaylistHandler

interface AudioFocusProvider<I : PlaylistItem> {
    fun setPlaylistHandler(playlistHandler: PlaylistHandler<I>)
    fun requestFocus(): Boolean
    fun abandonFocus(): Boolean
}

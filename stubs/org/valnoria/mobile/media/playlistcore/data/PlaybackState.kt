// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: the playlist's playback states.
package org.valnoria.mobile.media.playlistcore.data

enum class PlaybackState {
    RETRIEVING,
    PREPARING,
    PLAYING,
    PAUSED,
    SEEKING,
    STOPPED,
    ERROR,
}

// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: an item the playlist plays
// (mediaType 1000 audio, 1001 video), with the URLs and labels the players and notification read.
package org.valnoria.mobile.media.playlistcore.api

interface PlaylistItem {
    val id: Long
    val downloaded: Boolean
    val mediaType: Int
    val mediaUrl: String?
    val downloadedMediaUri: String?
    val mimeType: String?
    val thumbnailUrl: String?
    val artworkUrl: String?
    val title: String
    val album: String?
    val artist: String?
}

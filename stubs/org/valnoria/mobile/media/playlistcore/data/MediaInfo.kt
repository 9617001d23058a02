// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: what the notification and media
// session show for the item playing (titles, images) and its control state.
package org.valnoria.mobile.media.playlistcore.data

import android.graphics.Bitmap
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem

class MediaInfo {
    var playlistItem: PlaylistItem? = null
    var appIcon: Int = 0
    var largeNotificationIcon: Bitmap? = null
    var artwork: Bitmap? = null
    var notificationId: Int = 0
    val mediaState = MediaState()

    val title: String get() = playlistItem?.title.orEmpty()
    val album: String get() = playlistItem?.album.orEmpty()
    val artist: String get() = playlistItem?.artist.orEmpty()

    class MediaState {
        var isPlaying = false
        var isLoading = false
        var isNextEnabled = false
        var isPreviousEnabled = false
    }
}

// Part of PlaylistCore 2.x (com.devbrackets, not served), as imported here: the notification icon and the images
// of the item playing; updateImages loads them for a new item.
package org.valnoria.mobile.media.playlistcore.components.image

import android.graphics.Bitmap
import org.valnoria.mobile.media.playlistcore.api.PlaylistItem

interface ImageProvider<in T : PlaylistItem> {
    val notificationIconRes: Int
    val largeNotificationImage: Bitmap?
    val remoteViewArtwork: Bitmap?

    fun updateImages(playlistItem: T)
}

/*
 * Playlist entry base that adds a download URL and image renditions; thumbnail and artwork default
 * to null.
 */
package org.valnoria.gliv.media

import org.valnoria.mobile.media.playlistcore.api.PlaylistItem

abstract class MediaItem : PlaylistItem {

    abstract val downloadUrl: String
    override val thumbnailUrl: String?
        get() = null
    override val artworkUrl: String?
        get() = null

    abstract val imageRenditions: String

}

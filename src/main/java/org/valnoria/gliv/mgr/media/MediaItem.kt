/*
 * Abstract playlist entry that adds image-rendition and download URLs; thumbnail and artwork URLs
 * default to null.
 */
package org.valnoria.gliv.mgr.media

import org.valnoria.mobile.media.playlistcore.api.PlaylistItem

abstract class MediaItem : PlaylistItem {
    abstract val imageRenditions: String?
    abstract val downloadUrl: String?

    override fun getThumbnailUrl(): String? = null

    override fun getArtworkUrl(): String? = null
}

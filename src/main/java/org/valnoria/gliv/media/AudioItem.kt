/*
 * Adapts a track's content item, plus its album's details, to the player's Playable. Missing ids
 * and URLs become empty strings, and the download URL is the stream URL.
 */
package org.valnoria.gliv.media

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.discover.content.ContentItem
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.media.Playable

data class AudioItem(
    override val album: String,
    val albumId: Uuid,
    val albumRenditions: String?,
    val contentItem: ContentItem,
    override val title: String,
) : Playable {

    override val artist: String
        get() = contentItem.extra.orEmpty()

    override val mediaId: String
        get() = contentItem.trackId ?: ""

    override val streamUrl: String
        get() = contentItem.url ?: ""

    override val downloadUrl: String
        get() = streamUrl

    /**
     * Set once at construction, unlike the getters. The track's own renditions win, and the
     * album's are used when the track's are null.
     */
    override val imageRenditions: ImageRenditions = ImageRenditions(contentItem.renditions ?: albumRenditions)

    override val isVideo: Boolean
        get() = false
}

/*
 * Adapts a SwimItem, together with its album's id, name and renditions, into a playable MediaItem.
 * Id, URL, title, artist and images are read from the wrapped item on each access. Media type,
 * mime type and download state are fixed values. Image renditions prefer the item's own and fall
 * back to the album's.
 */
package org.valnoria.gliv.media

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.util.TextUtil
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.discover.swim.SwimItem

data class SwimAudio(
    val albumId: Uuid,
    val albumName: String,
    val albumRenditions: String?,
    val swimItem: SwimItem,
    val textUtil: TextUtil,
) : MediaItem() {

    override val id: Long get() = swimItem.id

    override val mediaUrl: String? get() = swimItem.url

    val trackId: String get() = swimItem.trackId

    /**
     * The HTML text is converted to plain text through textUtil on every read.
     */
    override val title: String get() = textUtil.fromHtml(swimItem.text).toString()

    override val album: String get() = albumName

    override val artist: String get() = swimItem.extra

    override val mediaType: Int = 1000

    override val downloadUrl: String? = null

    override val downloadedMediaUri: String? = null

    override val mimeType: String = "MP3"

    override val downloaded: Boolean = false

    override val imageRenditions: String get() = swimItem.renditions ?: albumRenditions.preferEmpty()
}

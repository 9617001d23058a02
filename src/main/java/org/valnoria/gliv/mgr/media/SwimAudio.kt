/*
 * Adapts one SwimItem, together with its album, into an audio MediaItem that never reports a
 * download. Several fields are read from the SwimItem on each access. Because textUtil is a
 * constructor property of a data class, it takes part in equals and hashCode.
 */
package org.valnoria.gliv.mgr.media

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.ui.util.TextUtil
import org.valnoria.gliv.ux.discover.swim.SwimItem

data class SwimAudio(
    val albumId: Uuid,
    val albumName: String,
    val albumRenditions: String?,
    val swimItem: SwimItem,
    val textUtil: TextUtil
) : MediaItem() {
    override val id: Long
        get() = swimItem.id
    override val mediaUrl: String?
        get() = swimItem.url
    override val downloadUrl: String?
        get() = null
    override val downloaded: Boolean
        get() = false
    override val downloadedMediaUri: String?
        get() = null
    override val imageRenditions: String?
        get() = swimItem.renditions ?: albumRenditions.preferEmpty()
    override val mediaType: Int
        get() = 1
    override val title: String
        get() = textUtil.fromHtml(swimItem.text).toString()
    override val album: String
        get() = albumName
    override val artist: String?
        get() = swimItem.extra
    override val mimeType: String
        get() = "MP3"
    fun getTrackId(): String? {
        return swimItem.trackId
    }
}

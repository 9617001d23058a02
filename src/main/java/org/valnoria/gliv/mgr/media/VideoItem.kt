/*
 * Describes a video as a MediaItem whose id comes from its url and whose downloaded state follows
 * downloadedMediaUri.
 */
package org.valnoria.gliv.mgr.media

class VideoItem(
    val url: String?,
    override val imageRenditions: String,
    override val title: String?,
    override val mediaUrl: String?,
) : MediaItem() {
    override val id: Long
        get() = url?.hashCode()?.toLong() ?: 0
    override var downloadedMediaUri: String? = null
    override val downloaded: Boolean
        get() = !downloadedMediaUri.isNullOrBlank()
    override val downloadUrl: String?
        get() = null
    override val mimeType: String
        get() = "video/mp4"
    override val mediaType: Int
        get() = 2

    override val album: String?
        get() = null

    override val artist: String?
        get() = null

}

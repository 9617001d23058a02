/*
 * Wraps a video stream as a Playable. The stream URL also serves as the media id, and album and
 * artist are always empty.
 */
package org.valnoria.gliv.media

import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.media.Playable

data class VideoItem(
    override val streamUrl: String,
    override val downloadUrl: String,
    override val imageRenditions: ImageRenditions,
    override val title: String = "",
) : Playable {

    override val album: String = ""

    override val artist: String = ""

    override val mediaId: String
        get() = streamUrl

    override val isVideo: Boolean = true
}

/*
 * Supplies one fixed audio-only Playable with constant title, album and artist text and an
 * ImageRenditions built from null, used as the preview player's current item.
 */
package org.valnoria.mobile.media.ui

import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.media.Playable

internal class PreviewItem : Playable {
    override val mediaId = "1"

    override val downloadUrl: String = ""

    override val streamUrl: String = ""

    override val title = "I Stand All Amazed"

    override val album = "Music for the Year"

    override val artist = "Tabernacle Choir"

    override val imageRenditions: ImageRenditions = ImageRenditions(null)

    override val isVideo = false
}

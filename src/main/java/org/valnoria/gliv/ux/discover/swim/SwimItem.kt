/*
 * Models one entry of the swim list. Content fields are fixed at construction, while action and
 * playbackState change afterwards and drive whether the image overlay is shown.
 */
package org.valnoria.gliv.ux.discover.swim

import android.view.View
import org.valnoria.gliv.model.data.DtoAction
import org.valnoria.gliv.model.data.DtoSocialPost
import org.valnoria.mobile.media.playlistcore.data.PlaybackState

data class SwimItem(
    val id: Long = nextId++,
    val type: SwimType,
    val text: String? = null,
    val subtext: String? = null,
    val renditions: String? = null,
    val url: String? = null,
    val extra: String? = null,
    val socialEmbed: DtoSocialPost? = null,
    val trackId: String? = null,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, as they do playbackState.
     */
    var action: DtoAction? = null
    var playbackState: PlaybackState = PlaybackState.STOPPED

    /**
     * Any state other than STOPPED shows the overlay.
     */
    val imageOverlayVisibility get() = if (playbackState != PlaybackState.STOPPED) View.VISIBLE else View.GONE

    companion object {
        private var nextId: Long = 1L
    }
}

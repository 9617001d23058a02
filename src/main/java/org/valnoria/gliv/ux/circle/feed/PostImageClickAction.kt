/*
 * Click action on a post image that opens the full-image view through the navigator.
 */
package org.valnoria.gliv.ux.circle.feed

import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute

// Opens the post's image when it has renditions
class PostImageClickAction(
    val plus: PostPlus,
    val navigator: Navigator?
) : () -> Unit {
    override fun invoke() {
        val renditions = plus.post.renditions
        // When the post has no renditions, or when the navigator is null, the click does nothing.
        if (renditions != null) {
            val navigator = navigator
            if (navigator != null) {
                // navigateSafely gets a MediaImageViewRoute built from the navigator's navHelper
                // and the post's renditions.
                navigator.navigateSafely(MediaImageViewRoute(navigator.navHelper, renditions))
            }
        }
    }
}

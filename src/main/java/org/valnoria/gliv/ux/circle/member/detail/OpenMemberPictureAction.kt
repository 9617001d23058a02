/*
 * Opens the member's picture in the media image viewer only when the picture is non-null and
 * non-blank and a navigator exists. Otherwise it does nothing, and the route is never built.
 */
package org.valnoria.gliv.ux.circle.member.detail

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute

class OpenMemberPictureAction(val picture: String?, val navigator: Navigator?) : Function0<Unit> {
    override fun invoke() {
        picture?.takeIf { it.isNotBlank() }?.let { image ->
            navigator?.navigateSafely(MediaImageViewRoute(navigator.navHelper, image))
        }
    }
}

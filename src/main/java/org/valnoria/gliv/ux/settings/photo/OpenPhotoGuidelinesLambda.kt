/*
 * Opens the photo upload guidelines page in the in-app web route; nothing happens when the
 * navigator is null.
 */
package org.valnoria.gliv.ux.settings.photo

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.media.web.MediaWebRoute

internal class OpenPhotoGuidelinesLambda(private val navigator: Navigator?) : Function0<Unit> {
    override fun invoke() {
        navigator?.navigateSafely(route = MediaWebRoute(url = "https://www.help-site.example/help/support/photo-upload-guidelines"))
    }
}

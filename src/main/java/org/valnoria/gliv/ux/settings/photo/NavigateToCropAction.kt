/*
 * Opens the photo crop route through navigateSafely; a null navigator does nothing.
 */
package org.valnoria.gliv.ux.settings.photo

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.settings.crop.ProfilePhotoCropRoute

internal class NavigateToCropAction(
    private val navigator: Navigator?,
) : () -> Unit {
    override fun invoke() {
        navigator?.navigateSafely(ProfilePhotoCropRoute)
    }
}

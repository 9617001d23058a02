/*
 * A callback that opens AboutRoute through navigateSafely. When the navigator is null, it does
 * nothing.
 */
package org.valnoria.gliv.ux.settings.home

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.settings.about.AboutRoute

internal class NavigateToAboutAction(private val navigator: Navigator?) : () -> Unit {
    override fun invoke() {
        navigator?.navigateSafely(AboutRoute)
    }
}

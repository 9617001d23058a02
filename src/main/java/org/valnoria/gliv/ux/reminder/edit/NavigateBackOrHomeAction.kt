/*
 * Goes back one screen, and navigates to the discover home route when nothing can be popped; with
 * a null navigator it does nothing.
 */
package org.valnoria.gliv.ux.reminder.edit

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.discover.home.DiscoverHomeRoute

private class NavigateBackOrHomeAction(private val navigator: Navigator?) : () -> Unit {
    override fun invoke() {

        if (navigator != null && !navigator.popBackStack()) {
            navigator.navController.navigate(DiscoverHomeRoute) {
                // The inclusive popUpTo removes any existing home entry, so only the new one
                // stays.
                popUpTo(DiscoverHomeRoute) {
                    inclusive = true
                }
            }
        }
    }
}

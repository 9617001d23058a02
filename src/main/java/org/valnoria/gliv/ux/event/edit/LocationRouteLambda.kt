/*
 * Navigates to EventLocationRoute through navigateSafely, and does nothing when navigator is null.
 */
package org.valnoria.gliv.ux.event.edit

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.event.location.EventLocationRoute

class LocationRouteLambda(
    private val navigator: Navigator?
) : () -> Unit {

    override fun invoke() {
        navigator?.navigateSafely(EventLocationRoute)
    }
}

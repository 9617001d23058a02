/*
 * Filter action that ignores its boolean and navigates to filter activities.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.ui.base.Navigator

private class CirclesPanelFilterAction(
    private val navigator: Navigator?
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The call is skipped when the navigator is null.
        navigator?.navigateSafely(CirclesComposeDirections.actionFilterActivities())
    }
}

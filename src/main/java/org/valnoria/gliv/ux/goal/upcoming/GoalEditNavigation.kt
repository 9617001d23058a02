/*
 * Callback that navigates to a new goal-edit route, and does nothing when the navigator is null.
 */
package org.valnoria.gliv.ux.goal.upcoming

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute

class GoalEditNavigation(
    private val navigator: Navigator?
) : () -> Unit {
    override fun invoke() {
        navigator?.navigateSafely(GoalEditRoute())
    }
}

/*
 * Callback that builds a GoalEditRoute for the captured goal id and navigates to it, doing nothing
 * when the navigator is null.
 */
package org.valnoria.gliv.ux.goal.detail

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute

class GoalDetailNavigateGoalEditAction(
    private val navigator: Navigator?,
    private val goalId: String
) : () -> Unit {
    override fun invoke() {
        navigator?.navigateSafely(
            GoalEditRoute(
                goalId = goalId,
            )
        )
    }
}

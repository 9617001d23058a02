/*
 * Navigates to the goal list with a null argument; skipped when no navigator is present.
 */
package org.valnoria.gliv.ux.goal.home

import org.valnoria.gliv.ui.base.Navigator

private class NavigateToGoalListAction(private val navigator: Navigator?) : () -> Unit {
    override fun invoke() {
        navigator?.navigateSafely(GoalHomeComposeDirections.actionGoalList(null))
    }
}

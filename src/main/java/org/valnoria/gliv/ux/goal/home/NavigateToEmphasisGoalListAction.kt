/*
 * Navigates to the goal list with the emphasis name as argument; does nothing when navigator is
 * null.
 */
package org.valnoria.gliv.ux.goal.home

import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.ui.base.Navigator

private class NavigateToEmphasisGoalListAction(private val navigator: Navigator?) : (Emphasis) -> Unit {
    override fun invoke(it: Emphasis) {
        navigator?.navigateSafely(GoalHomeComposeDirections.actionGoalList(it.name))
    }
}

/*
 * Callback that navigates to the goal ideas route object, and is skipped when no navigator is set.
 */
package org.valnoria.gliv.ux.goal.upcoming

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.goal.ideas.GoalIdeasRoute

class GoalIdeasNavigation(
    private val navigator: Navigator?
) : () -> Unit {
    override fun invoke() {
        navigator?.navigateSafely(GoalIdeasRoute)
    }
}

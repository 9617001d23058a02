/*
 * Turns a chosen area into a goal edit route with that area's flag set, then asks the list view
 * model to navigate there.
 */
package org.valnoria.gliv.ux.goal.list

import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute

class NavigateToGoalEdit(
    private val viewModel: GoalListViewModel
) : (Emphasis?) -> Unit {
    override fun invoke(emphasis: Emphasis?) {
        // A null area opens the editor with no area preset; the when must stay exhaustive over
        // Emphasis.
        val route = when (emphasis) {
            null -> GoalEditRoute()
            Emphasis.SPIRITUAL -> GoalEditRoute(spiritual = true)
            Emphasis.SOCIAL -> GoalEditRoute(social = true)
            Emphasis.PHYSICAL -> GoalEditRoute(physical = true)
            Emphasis.INTELLECTUAL -> GoalEditRoute(intellectual = true)
        }
        viewModel.navigate(route, false)
    }
}

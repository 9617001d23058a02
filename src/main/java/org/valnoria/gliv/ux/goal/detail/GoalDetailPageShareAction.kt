/*
 * Page action that asks the view model to share the goal, passing false.
 */
package org.valnoria.gliv.ux.goal.detail

class GoalDetailPageShareAction(private val viewModel: GoalDetailViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.onShareGoal(false)
    }
}

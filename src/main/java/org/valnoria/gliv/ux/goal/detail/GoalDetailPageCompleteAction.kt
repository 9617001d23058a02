/*
 * Page action that toggles the goal's completion through the view model.
 */
package org.valnoria.gliv.ux.goal.detail

class GoalDetailPageCompleteAction(private val viewModel: GoalDetailViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.completeToggle()
    }
}

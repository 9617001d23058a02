/*
 * Page action that, when a navigator is present, navigates to the goal edit deep link for the view
 * model's noteId; with no navigator it does nothing.
 */
package org.valnoria.gliv.ux.goal.detail

import org.valnoria.gliv.ui.base.Navigator

class GoalDetailPageNavigateAction(private val navigator: Navigator?, private val viewModel: GoalDetailViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        navigator?.navigateSafely(navigator.deepLinks.goalEdit(viewModel.noteId))
    }
}

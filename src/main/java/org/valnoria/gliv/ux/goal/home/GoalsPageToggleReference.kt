/*
 * Forwards a toggle on an upcoming item straight to the view model's onToggle.
 */
package org.valnoria.gliv.ux.goal.home

internal class GoalsPageToggleReference(private val viewModel: GoalHomeViewModel) : (UpcomingItem) -> Unit {
    override fun invoke(p0: UpcomingItem) {
        viewModel.onToggle(p0)
    }
}

/*
 * Click callback that calls the state's list handler with null.
 */
package org.valnoria.gliv.ux.goal.upcoming

class GoalUpcomingListClick(
    private val state: GoalUpcomingState
) : () -> Unit {
    override fun invoke() {
        state.onListClick(null)
    }
}

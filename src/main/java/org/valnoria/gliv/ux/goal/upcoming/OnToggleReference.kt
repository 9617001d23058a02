/*
 * Callable wrapper that forwards each item it receives to the view model's onToggle.
 */
package org.valnoria.gliv.ux.goal.upcoming

class OnToggleReference(private val receiver: GoalUpcomingViewModel) : (UpcomingItem) -> Unit {
    override fun invoke(item: UpcomingItem) {
        receiver.onToggle(item)
    }
}

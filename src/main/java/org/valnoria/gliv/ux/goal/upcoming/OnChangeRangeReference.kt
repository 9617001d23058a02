/*
 * Callable wrapper that forwards each range it receives to the held view model's onChangeRange.
 */
package org.valnoria.gliv.ux.goal.upcoming

import org.valnoria.gliv.model.data.UpcomingRange

class OnChangeRangeReference(private val receiver: GoalUpcomingViewModel) : (UpcomingRange) -> Unit {
    override fun invoke(range: UpcomingRange) {
        receiver.onChangeRange(range)
    }
}

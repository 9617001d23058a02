/*
 * Converts each FilterRange it receives into an UpcomingRange, chosen by the entry's ordinal, and
 * emits the result downstream.
 */
package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.data.UpcomingRange

class UpcomingRangeCollector(
    private val collector: FlowCollector<UpcomingRange>
) : FlowCollector<FilterRange> {
    override suspend fun emit(value: FilterRange) {
        // FilterRange entries map by position onto day, week and month
        collector.emit(
            when (value.ordinal) {
                0 -> UpcomingRange.DAY
                // Ordinal follows declaration order, so reordering FilterRange's entries changes
                // this mapping; for example, the second declared entry has ordinal 1 and becomes
                // WEEK.
                1 -> UpcomingRange.WEEK
                // An entry beyond the third throws NoWhenBranchMatchedException, which propagates
                // out of the upstream collect.
                2 -> UpcomingRange.MONTH
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }
}

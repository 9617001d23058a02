/*
 * Wraps a flow of FilterRange values as a Flow of UpcomingRange, collecting the source through
 * UpcomingRangeCollector so each value is translated as it arrives.
 */
package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.data.UpcomingRange

class UpcomingRangeFlow(
    private val flow: Flow<FilterRange>
) : Flow<UpcomingRange> {
    override suspend fun collect(collector: FlowCollector<UpcomingRange>) {
        flow.collect(UpcomingRangeCollector(collector))
    }
}

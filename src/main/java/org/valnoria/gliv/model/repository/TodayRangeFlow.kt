/*
 * Wraps a flow of stored range names so that collectors receive FilterRange values, converted one
 * emission at a time by TodayRangeCollector.
 */
package org.valnoria.gliv.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.FilterRange

class TodayRangeFlow(private val source: Flow<String?>) : Flow<FilterRange> {

    override suspend fun collect(collector: FlowCollector<FilterRange>) {
        source.collect(TodayRangeCollector(collector))
    }
}

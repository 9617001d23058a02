/*
 * Adapts a read-only shared flow of content lists into a plain Flow, whose collection subscribes
 * to the source through LimitedUpcomingContentCollector so each list passes through that
 * collector.
 */
package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ReadonlySharedFlow
import org.valnoria.gliv.model.data.Content

class LimitedUpcomingContentFlow(
    private val flow: ReadonlySharedFlow<List<Content>>
) : Flow<List<Content>> {
    override suspend fun collect(collector: FlowCollector<List<Content>>) {
        flow.collect(LimitedUpcomingContentCollector(collector))
    }
}

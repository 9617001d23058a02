/*
 * Forwards the event API's RSVP stream for one user into the collector, suspending until that
 * stream ends or is cancelled.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.gliv.model.api.EventApi
import org.valnoria.gliv.model.data.Uuid

class FlatMapLatestRsvps(
    private val eventApi: EventApi,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, userId: Uuid) {
        collector.emitAll(eventApi.rsvpsByUserFlow(userId))
    }
}

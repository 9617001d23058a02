/*
 * Wraps an upstream flow so that each upstream value becomes an Event emission for one fixed id.
 */
package org.valnoria.gliv.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.Event

internal class EventFlow(private val upstream: Flow<*>, private val repo: EventRepo, private val eventId: Uuid) : Flow<Event?> {
    override suspend fun collect(collector: FlowCollector<Event?>) {
        // Each collect builds a new collector over the same upstream.
        upstream.collect(EventFlowCollector(collector, repo, eventId))
    }
}

/*
 * Converts each upstream value into an event: Event values pass through unchanged, while null
 * triggers a lookup by eventId.
 */
package org.valnoria.gliv.model.repository

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.Event

internal class EventFlowCollector(
    private val downstream: FlowCollector<Event?>,
    private val repo: EventRepo,
    private val eventId: Uuid,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // If the lookup finds nothing, null is emitted downstream.
        downstream.emit(value as Event? ?: repo.eventService.eventPlusGet(eventId)?.event)
    }
}

/*
 * Forwards every list emitted by the event API's upcoming-events flow to the collector until that
 * flow completes.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.gliv.model.db.user.event.Event

internal suspend inline fun FlowCollector<List<Event>>.emitUpcomingEvents(
    index: Int,
    model: EventsViewModel,
) {
    emitAll(model.eventApi.upcomingEventsFlow())
}

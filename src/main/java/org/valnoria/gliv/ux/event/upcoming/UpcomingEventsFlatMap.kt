package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun FlowCollector<List<EventItem>>.emitUpcomingEvents(
    index: Int,
    model: EventsViewModel,
) {
    // The index argument is not used; every caller gets the same flow.
    emitAll(model.eventApi.upcomingEventsFlow())
}

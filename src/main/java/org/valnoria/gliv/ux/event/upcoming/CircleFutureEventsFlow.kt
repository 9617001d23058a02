/*
 * Filters the circle's future events by search text and pairs each with the first RSVP whose event
 * ID matches, leaving the status null when none does. It tags every item with the given child flag
 * and then inserts month and year headers.
 */
package org.valnoria.gliv.ux.event.upcoming

import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.event.EventRsvp

internal fun EventsViewModel.circleFutureEventsFlow(
    events: List<Event>,
    searchText: String,
    isChilds: Boolean,
    rsvps: List<EventRsvp>,
): List<EventListItem> {
    val eventItems = events
        .filter { event ->
            searchTextInEvent(event, searchText)
        }.map { event ->
            val rsvp = rsvps.firstOrNull { it.eventId == event.id }
            EventItem(
                event = event,
                myRsvp = rsvp?.status,
                isChilds = isChilds,
            )
        }
    return addMonthAndYearHeader(eventItems)
}

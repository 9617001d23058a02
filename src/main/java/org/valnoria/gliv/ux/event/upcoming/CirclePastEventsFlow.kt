/*
 * Filters the circle's past events by search text and wraps each in an item with no RSVP and the
 * given child flag, then inserts month and year headers.
 */
package org.valnoria.gliv.ux.event.upcoming

import org.valnoria.gliv.model.db.user.event.Event

internal fun EventsViewModel.circlePastEventsFlow(
    events: List<Event>,
    searchText: String,
    isChilds: Boolean,
) = events
    .filter { event ->
        searchTextInEvent(event, searchText)
    }.map { event ->
        EventItem(
            event = event,
            isChilds = isChilds,
        )
    }.let {
        addMonthAndYearHeader(it)
    }

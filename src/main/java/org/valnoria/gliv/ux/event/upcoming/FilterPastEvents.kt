/*
 * Builds the new list items for past events. Each event is paired with whether it passes the
 * activity filter. Events already in currentList, events that fail the filter and events that do
 * not match searchText are dropped. The rest are wrapped as EventItem and passed to
 * addMonthAndYearHeader.
 */
package org.valnoria.gliv.ux.event.upcoming

import org.valnoria.gliv.model.data.ActivityFilter
import org.valnoria.gliv.model.db.user.event.Event

internal suspend fun EventsViewModel.filterPastEvents(
    currentList: List<EventListItem>,
    events: List<Event>,
    filter: ActivityFilter,
    searchText: String,
): List<EventListItem> {
    // Only EventItem entries give ids, and other item kinds are skipped; this stops an event
    // already shown from being added again.
    val currentListEventIds = currentList
        .mapNotNull { (it as? EventItem)?.event?.id }
    return addMonthAndYearHeader(
        events.map { event ->
            val rsvps = eventApi.rsvpsGetLocal(event.id)
            // An event whose RSVPs are all from accountUserId, or that has no RSVPs, gives false,
            // so it passes ME and fails OTHERS.
            val hasSomeoneElseGoing = rsvps.any { rsvp ->
                rsvp.userId != accountUserId
            }
            // A non-empty search ignores the activity filter
            val isPassedFilter = searchText.isNotEmpty() || when (filter) {
                ActivityFilter.ALL -> true
                ActivityFilter.ME -> !hasSomeoneElseGoing
                ActivityFilter.OTHERS -> hasSomeoneElseGoing
                else -> true
            }

            Pair(event, isPassedFilter)
        }
            .filter { (event, isPassedFilter) ->
                event.id !in currentListEventIds && isPassedFilter && searchTextInEvent(
                    event,
                    searchText
                )
            }
            .map { (event) -> EventItem(event) }
    )
}

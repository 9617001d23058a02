/*
 * Stores in toClear, as a set without duplicates, the ids of EventItems whose showBadge is true.
 */
package org.valnoria.gliv.ux.event.upcoming

internal fun EventsViewModel.filteredUpcomingEventsToClear(list: List<EventListItem>) {
    toClear = list
        .filterIsInstance<EventItem>()
        .filter { it.showBadge }
        .map { it.event.id }
        .toSet()
}

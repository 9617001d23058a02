/*
 * Narrows the upcoming items by activity filter and search text, sorts them by start time, then
 * user before child, then title, and inserts month and year headers.
 */
package org.valnoria.gliv.ux.event.upcoming

import org.valnoria.gliv.model.data.ActivityFilter

internal fun EventsViewModel.filteredUpcomingEventsFlow(
    filteredItems: List<EventItem>,
    searchText: String,
    filter: ActivityFilter,
) = filteredItems
    .filter {
        // The activity filter only applies while no search text is entered
        if (searchText.isEmpty()) {
            when (filter) {
                ActivityFilter.ALL -> true
                ActivityFilter.EVENTS -> !it.isChilds
                ActivityFilter.TASKS -> it.isChilds
                else -> true
            }
        } else {
            // With search text entered, items of every kind stay, so a search covers both user
            // events and child tasks.
            true
        }
    }.filter { item ->
        searchTextInEvent(item.event, searchText)
    }.sortedWith(compareBy({ it.event.startDateTime }, { it.isChilds }, { it.event.title }))
    .let {
        addMonthAndYearHeader(it)
    }

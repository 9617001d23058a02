/*
 * Keeps all items, only user events or only child items as the activity filter requires. It then
 * sorts by start time, puts user items before child items at equal times, and finally orders by
 * title.
 */
package org.valnoria.gliv.ux.event.upcoming

import org.valnoria.gliv.model.data.ActivityFilter

fun filteredSomeFlow(
    filter: ActivityFilter,
    allItems: List<EventItem>,
) = allItems
    .filter {
        when (filter) {
            ActivityFilter.ALL -> true
            ActivityFilter.EVENTS -> !it.isChilds
            ActivityFilter.TASKS -> it.isChilds
            else -> true
        }
    }.let { items ->
        items.sortedWith(compareBy({ it.event.startDateTime }, { it.isChilds }, { it.event.title }))
    }

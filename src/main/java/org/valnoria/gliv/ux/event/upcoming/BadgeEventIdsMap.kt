/*
 * Passes on only the first five events of each list, and stores on the model the ids of those five
 * that show a badge.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map

internal fun SharedFlow<List<EventItem>>.withBadgeIds(
    model: EventsViewModel,
): Flow<List<EventItem>> {
    return this.map {
        // Shorter lists pass whole, and an empty one leaves toClear empty.
        val list = it.take(5)
        // Ids of the shown events that carry a badge
        model.toClear = list.filter { event -> event.showBadge }.map { event -> event.event.id }.toSet()
        return@map list
    }
}

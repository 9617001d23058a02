/*
 * Maps each emitted event list to its first item, or to null when the list is empty.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

internal fun StateFlow<List<EventItem>>.firstEvent(): Flow<EventItem?> {
    return this.map {
        run event@{
            return@event it.firstOrNull()
        }
    }
}

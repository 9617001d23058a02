/*
 * Maps each event list to whether it holds at least six items, so a list of five gives false.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map

internal fun SharedFlow<List<EventItem>>.hasSixOrMore(): Flow<Boolean> {
    return this.map {
        run anyEvent@{
            return@anyEvent it.size >= 6
        }
    }
}

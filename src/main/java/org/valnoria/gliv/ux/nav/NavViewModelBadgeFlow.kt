/*
 * Turns a shared stream of event item lists into a badge stream: each collection wraps the
 * downstream collector so badged items are counted, or null emitted.
 */
package org.valnoria.gliv.ux.nav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import org.valnoria.gliv.ux.event.upcoming.EventItem

class NavViewModelBadgeFlow(
    private val upstream: SharedFlow<List<EventItem>>,
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(NavViewModelBadgeCollector(collector))
    }
}

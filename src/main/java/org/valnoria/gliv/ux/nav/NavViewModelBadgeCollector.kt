package org.valnoria.gliv.ux.nav

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.ux.event.upcoming.EventItem

/**
 * Emits the number of items that show a badge, or null when none do.
 */
class NavViewModelBadgeCollector(
    private val collector: FlowCollector<Int?>,
) : FlowCollector<List<EventItem>> {

    override suspend fun emit(value: List<EventItem>) {
        val count = value.count { it.showBadge }
        // Zero maps to null so the nav bar shows no badge instead of a "0" badge; an empty list
        // also yields null.
        collector.emit(if (count > 0) count else null)
    }
}

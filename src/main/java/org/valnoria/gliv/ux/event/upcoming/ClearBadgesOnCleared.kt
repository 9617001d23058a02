/*
 * Chooses how badges are cleared, based on the current value of showViewAllFlow.
 */
package org.valnoria.gliv.ux.event.upcoming

internal suspend fun EventsViewModel.clearBadgesOnCleared() {
    // When true, only the toClear ids gathered by filteredUpcomingEventsToClear are cleared;
    // otherwise eventsBadgesClear runs with no list.
    if (showViewAllFlow.value) {
        val list = toClear
        eventApi.eventsBadgeClear(list)
    } else {
        eventApi.eventsBadgesClear()
    }
}

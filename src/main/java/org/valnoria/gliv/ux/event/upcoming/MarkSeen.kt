/*
 * Clears the badge of a single event by passing its id in a one-element list.
 */
package org.valnoria.gliv.ux.event.upcoming

internal suspend fun EventsViewModel.markSeen(eventItem: EventItem) {
    eventApi.eventsBadgeClear(listOf(eventItem.event.id))
}

/*
 * Builds the upcoming-view items from the loaded events and RSVPs, with up to two items per event:
 * one for the account user and one when a child is invited. Every event is kept. The chosen day,
 * the removed IDs and the last badge-view timestamp only decide whether an item shows a badge.
 * Both the timestamp and the invitation check come from eventApi, and the check runs once per
 * event.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.event.EventRsvp
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.mobile.ext.atEndOfDay
import org.valnoria.mobile.ext.atStartOfDay

internal suspend fun EventsViewModel.allUpcomingEventsFlow(
    events: List<Event>,
    rsvps: List<EventRsvp>,
    startDate: LocalDate,
    removedEventIds: Set<Uuid>,
): List<EventItem> {
    val startDateTime = startDate.atStartOfDay()
    val endDateTime = startDate.atEndOfDay()
    val eventListViewed = eventApi.getEventBadgesTimestamp()
    return buildList {
        events.forEach { event ->
            val isChildTask = eventApi.isChildInvited(event.id)

            val rsvp = rsvps.firstOrNull { it.eventId == event.id }?.status

            // An event overlaps startDate when it starts before that day ends and its effective
            // end is at or after the day's start, so an event running in from the day before still
            // counts.
            val isTodaysOrFuture = event.startDateTime.toLocalDateTime() < endDateTime
            val isPastNotInclude = event.effectiveEnd >= startDateTime
            val isUpcoming = isTodaysOrFuture && isPastNotInclude

            // An item is marked when it changed at or after the last badge-view timestamp, unless
            // the user removed it.
            val isHighlighted = event.id !in removedEventIds && event.lastModified.compareTo(eventListViewed) >= 0

            val eventItem = EventItem(
                event = event,
                myRsvp = rsvp,
                showBadge = isHighlighted && isUpcoming,
            )

            // An event may be listed twice: once for the user and once for an invited child
            buildList {
                // An owner without an RSVP gets an item marked YES; if the owner is someone else
                // and there is no RSVP, no user item is added.
                if (accountUserId != null && rsvp == null && event.ownerId?.let { it == accountUserId } == true) {
                    add(eventItem.copy(myRsvp = RsvpStatus.YES))
                } else if (eventItem.myRsvp != null) {
                    add(eventItem)
                } else if (accountUserId == null || event.ownerId == null) {
                    add(eventItem.copy(myRsvp = RsvpStatus.YES))
                }

                if (isChildTask) {
                    // The child's item carries no RSVP of its own.
                    add(eventItem.copy(myRsvp = null, isChilds = true))
                }
            }.also {
                addAll(it)
            }
        }
    }
}

package org.valnoria.gliv.ux.nav

import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.event.EventRsvp
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.ux.event.upcoming.EventItem
import org.valnoria.mobile.ext.atEndOfDay
import org.valnoria.mobile.ext.atStartOfDay

/**
 * Builds the all-events list for one day; an event may yield zero, one or two items, so the result
 * can hold the same event twice.
 */
suspend fun allEventsFlow(
    model: NavViewModel,
    events: List<Event>,
    rsvps: List<EventRsvp>,
    date: LocalDate,
    dismissed: Set<Uuid>,
): List<EventItem> {
    val timestamp = model.eventApi.getEventBadgesTimestamp()
    val fromDate = date.atStartOfDay()
    val toDate = date.atEndOfDay()

    return events.flatMap { event ->
        val eventRsvps = model.eventApi.rsvpsGetLocal(event.id)

        // the event has rsvps from someone other than the current user
        val hasOtherRsvp = eventRsvps.any { it.userId != model.accountUserId }
        val myRsvp = rsvps.firstOrNull { it.eventId == event.id }?.status
        // Badge needs the event to overlap the day, not be dismissed, and be modified at or after
        // the badge timestamp.
        val showBadge =
            event.startDateTime.toLocalDateTime() < toDate && event.effectiveEnd >= fromDate && event.id !in dismissed && event.lastModified >= timestamp
        val eventItem = (EventItem(event, myRsvp, showBadge))

        val rsvpInfo = mutableListOf<EventItem>()
        // Branch order matters: an owned event with no rsvp is listed as YES before the plain rsvp
        // case is checked.
        when {
            // add and rsvp to all-events for my own events
            // add event if it has yet to be rsvped by user
            myRsvp == null && model.accountUserId != null && eventItem.event.ownerId == model.accountUserId -> {
                rsvpInfo += eventItem.copy(myRsvp = RsvpStatus.YES)
            }

            // add event if user has a rsvp
            eventItem.myRsvp != null -> {
                rsvpInfo += eventItem
            }

            // show all events for logged out case, and non-global others
            model.accountUserId == null || event.ownerId == null -> {
                rsvpInfo += eventItem.copy(myRsvp = RsvpStatus.YES)
            }

            else -> Unit
        }

        // Others' rsvps add a second copy with no rsvp status, alongside any item added above.
        if (hasOtherRsvp)
            rsvpInfo += (listOf(eventItem.copy(myRsvp = null)))

        rsvpInfo
    }
}

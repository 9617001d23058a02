/*
 * Keeps only the events that overlap the given day, are not dismissed, and changed after the
 * stored badge timestamp.
 */
package org.valnoria.gliv.ux.nav

import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.mobile.ext.atEndOfDay
import org.valnoria.mobile.ext.atStartOfDay

fun eventsFlow(
    model: NavViewModel,
    events: List<Event>,
    date: LocalDate,
    count: Int,
    dismissed: Set<Uuid>,
): List<Event> {
    // An event overlaps the day when it starts before the day's end and its effective end is at or
    // after the day's start.
    val fromDate = date.atStartOfDay()
    val toDate = date.atEndOfDay()
    val timestamp = model.eventApi.getEventBadgesTimestamp()

    // The timestamp test is strict, so an event last modified exactly at the timestamp is dropped.
    return events.filter { event ->
        event.startDateTime.toLocalDateTime() < toDate &&
                event.effectiveEnd >= fromDate &&
                event.id !in dismissed && event.lastModified > timestamp
    }
}

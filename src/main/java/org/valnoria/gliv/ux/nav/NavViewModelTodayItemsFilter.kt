/*
 * Compares each event's start and effective end against the bounds of one calendar day.
 */
package org.valnoria.gliv.ux.nav

import kotlinx.datetime.LocalDate
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.ux.event.upcoming.EventItem
import org.valnoria.mobile.ext.atEndOfDay
import org.valnoria.mobile.ext.atStartOfDay

/**
 * Keeps the items whose event overlaps the given day.
 */
class NavViewModelTodayItemsFilter {

    fun invoke(items: List<EventItem>, today: LocalDate): List<EventItem> {
        val todayStart = today.atStartOfDay()
        val todayEnd = today.atEndOfDay()
        return items.filter { item ->
            val event = item.event
            val eventStart = event.startDateTime.toLocalDateTime()
            // The start test is strict and the end test inclusive, so an event running from 22:00
            // yesterday to exactly the day's start is still kept.
            eventStart < todayEnd && event.effectiveEnd >= todayStart
        }
    }
}

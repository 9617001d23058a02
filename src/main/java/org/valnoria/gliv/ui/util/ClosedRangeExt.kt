/*
 * Provides date-range extensions over kotlinx-datetime LocalDate: an inclusive overlap test,
 * splitting a range into month or week pieces, and placing a date relative to a range. monthsOf
 * and weeksOf build pieces covering this range, then keep only those that intersect the other
 * range.
 */
package org.valnoria.gliv.ui.util

import java.util.Locale
import kotlin.ranges.ClosedRange
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import org.valnoria.gliv.model.data.Position
import org.valnoria.gliv.util.ext.plus
import org.valnoria.gliv.util.ext.plusMonths
import org.valnoria.gliv.util.ext.withDayOfMonth

fun ClosedRange<LocalDate>.intersects(other: ClosedRange<LocalDate>): Boolean {
    // Endpoints count on both sides, so ranges 1..10 and 10..20 intersect because they share day
    // 10.
    return this.start <= other.endInclusive && this.endInclusive >= other.start
}

fun ClosedRange<LocalDate>.monthsOf(other: ClosedRange<LocalDate>): List<ClosedRange<LocalDate>> {
    val months = mutableListOf<ClosedRange<LocalDate>>()

    var monthStart = start.withDayOfMonth()
    // The last piece starts on or before endInclusive but may run past it.
    while (monthStart <= endInclusive) {
        // Each month piece ends one day before the next month's start, converting through
        // java.time to call minusDays.
        months += monthStart.withDayOfMonth()..monthStart.withDayOfMonth().plusMonths().toJavaLocalDate().minusDays(1).toKotlinLocalDate()
        monthStart = monthStart.plusMonths()
    }

    // filter out results that do not intersect with the other date range
    return months.filter { it.intersects(other) }
}

fun ClosedRange<LocalDate>.weeksOf(other: ClosedRange<LocalDate>): List<ClosedRange<LocalDate>> {
    val weeks = mutableListOf<ClosedRange<LocalDate>>()

    var weekStart = start.startOfWeek(Locale.getDefault())
    while (weekStart <= endInclusive) {
        val locale = Locale.getDefault()
        // Each week piece spans seven days: the locale's week start through six days later.
        weeks += weekStart.startOfWeek(locale)..weekStart.startOfWeek(locale).plus(6, DateTimeUnit.DAY)
        weekStart = weekStart.plus(7.toDuration(DurationUnit.DAYS))
    }

    // filter out results that do not intersect with the other date range
    return weeks.filter { it.intersects(other) }
}

fun ClosedRange<LocalDate>.positionOf(date: LocalDate): Position {
    return when {
        date < start -> Position.BEFORE
        // MATCH is tested before START and END, so a one-day range 5..5 with date 5 reports MATCH
        // rather than START.
        date == start && date == endInclusive -> Position.MATCH
        date == start -> Position.START
        date == endInclusive -> Position.END
        date > endInclusive -> Position.AFTER
        else -> Position.WITHIN
    }
}

/*
 * Date-time helpers. One function gives the absolute time between two moments. Its LocalDateTime
 * overload converts both values to Instant and delegates to the Instant version. A second function
 * moves a date back to the first day of its week under a locale's week rules.
 */
package org.valnoria.gliv.ui.util

import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Collections
import java.util.Locale
import kotlin.time.Duration
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.minus
import org.valnoria.gliv.util.ext.toInstant

fun Duration.Companion.between(time1: LocalDateTime, time2: LocalDateTime): Duration =
    between(time1.toInstant(), time2.toInstant())

fun Duration.Companion.between(time1: Instant, time2: Instant): Duration {
    val duration = time2 - time1
    // The difference is made non-negative, so argument order does not matter. Equal inputs give
    // Duration.ZERO.
    return if (duration > Duration.ZERO) {
        duration
    } else {
        -duration
    }
}

/**
 * This returns the date for the first day of the week given the passed in date and locale
 */
fun LocalDate.startOfWeek(locale: Locale): LocalDate {
    val firstDayOfWeek = WeekFields.of(locale).firstDayOfWeek
    val weekDays = DayOfWeek.values().toMutableList()
    // Rotating by minus the index puts the locale's first weekday at the front. For example,
    // Sunday has index 6, and rotating by -6 gives [SUNDAY, MONDAY, …].
    Collections.rotate(weekDays, -weekDays.indexOf(firstDayOfWeek))
    val weekStartDay = weekDays.first()

    // DayOfWeek compares by ordinal, with Monday at 0 and Sunday at 6. Take a Tuesday (1) with a
    // Sunday (6) week start: the else branch gives 7 - (6 - 1) = 2, so two days back is Sunday.
    // Take a Wednesday with a Monday start: 2 - 0 = 2.
    val daysToSubtract = if (dayOfWeek >= weekStartDay) {
        dayOfWeek.ordinal - weekStartDay.ordinal
    } else {
        7 - (weekStartDay.ordinal - dayOfWeek.ordinal)
    }

    return minus(daysToSubtract, DateTimeUnit.DAY)
}

/*
 * Extension functions that turn a date or year-month into the week, month or year around it, and
 * format month names for a locale. Week bounds start from the first entry of DateHelper.daysOfWeek
 * for that locale.
 */
package org.valnoria.gliv.ui.util

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

fun LocalDate.startOfWeek(locale: Locale = Locale.getDefault()): LocalDate {
    val firstDayOfWeek = DateHelper.daysOfWeek(locale).first()
    // Counts the days back to the week's first day, wrapping across the week boundary. For
    // example, with Sunday first (ordinal 6) and a Wednesday (ordinal 2), the offset is 7 - (6 -
    // 2) = 3, which lands on the previous Sunday.
    val dayOffsetCount = when {
        dayOfWeek.ordinal >= firstDayOfWeek.ordinal -> dayOfWeek.ordinal - firstDayOfWeek.ordinal
        else -> (7 - (firstDayOfWeek.ordinal - dayOfWeek.ordinal))
    }
    return minusDays(dayOffsetCount.toLong())
}

fun LocalDate.endOfWeek(locale: Locale = Locale.getDefault()): LocalDate {
    return startOfWeek(locale).plusWeeks(1).minusDays(1)
}

fun LocalDate.startOfMonth(): LocalDate {
    return withDayOfMonth(1)
}

fun LocalDate.endOfMonth(): LocalDate {
    return withDayOfMonth(1).plusMonths(1).minusDays(1)
}

fun LocalDate.toWeekRange(locale: Locale = Locale.getDefault()): ClosedRange<LocalDate> =
    startOfWeek(locale)..endOfWeek(locale)

fun LocalDate.toMonthRange(): ClosedRange<LocalDate> =
    startOfMonth()..endOfMonth()

fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)

fun YearMonth.toMonthRange(): ClosedRange<LocalDate> =
    LocalDate.of(year, month, 1)..LocalDate.of(year, month, this.lengthOfMonth())

fun YearMonth.toYearRange(): ClosedRange<LocalDate> =
    LocalDate.of(year, 1, 1)..LocalDate.of(year, 12, 31)

fun LocalDate.toMonthYearString(locale: Locale = Locale.getDefault()): String =
    "${month.getDisplayName(TextStyle.FULL, locale)} $year"

fun YearMonth.toMonthYearString(locale: Locale = Locale.getDefault()): String =
    "${month.getDisplayName(TextStyle.FULL, locale)} $year"

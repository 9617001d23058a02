/*
 * Lists the seven weekdays starting on a locale's first day of week, either as DayOfWeek values or
 * as short localized names.
 */
package org.valnoria.gliv.ui.util

import java.time.DayOfWeek
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Collections
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import org.valnoria.gliv.util.ext.minus
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plus

object DateHelper {
    /**
     * The days of the week in the locale's order, starting on its first day (Sunday or Monday).
     */
    fun daysOfWeek(locale: Locale = Locale.getDefault()): List<DayOfWeek> =
        DayOfWeek.values().toMutableList().apply { Collections.rotate(this, -indexOf(WeekFields.of(locale).firstDayOfWeek)) }

    fun daysOfWeekStrings(locale: Locale = Locale.getDefault()): List<String> {
        val today = LocalDate.now()
        // Moves back by the weekday's ordinal, Monday being 0, so on a Wednesday (ordinal 2) it
        // lands two days earlier, on Monday.
        val date = today.minus(today.dayOfWeek.ordinal.toDuration(DurationUnit.DAYS))
        val firstDayOfWeek = WeekFields.of(locale).firstDayOfWeek

        // Each name formats Monday's date plus the weekday's ordinal, so every label matches a
        // real date with that weekday.
        return DayOfWeek.values().asSequence()
            .toMutableList().apply {
                // For a Sunday-first locale, indexOf(SUNDAY) is 6, and rotating by -6 moves SUNDAY
                // to index 0.
                Collections.rotate(this, -indexOf(firstDayOfWeek))
            }
            .toList()
            .map { DateTimeFormatter.ofPattern("E", locale).format(date.plus(it.ordinal.toDuration(DurationUnit.DAYS)).toJavaLocalDate()) }
    }
}

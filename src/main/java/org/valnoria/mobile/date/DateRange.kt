package org.valnoria.mobile.date

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.monthsUntil
import kotlinx.datetime.plus

/**
 * An inclusive span of days, from startDate to endDate.
 */
data class DateRange(val startDate: LocalDate, val endDate: LocalDate = startDate) {

    /** Where a day or a span sits against this range. */
    enum class Position { NONE, START, MIDDLE, END, RANGE }

    /** Number of days in the range, both ends counted. */
    val days: Int
        get() = startDate.daysUntil(endDate) + 1

    /** Number of whole months the range covers (a range made by createMonthsRange gives back its units). */
    val months: Int
        get() {
            val end = endDate.plus(1, DateTimeUnit.DAY)
            val whole = startDate.monthsUntil(end)
            return if (startDate.plus(whole + 1, DateTimeUnit.MONTH) <= end) whole + 1 else whole
        }

    fun intersects(date: LocalDate): Boolean = date in startDate..endDate

    fun getPosition(date: LocalDate): Position = when {
        !intersects(date) -> Position.NONE
        startDate == endDate -> Position.RANGE
        date == startDate -> Position.START
        date == endDate -> Position.END
        else -> Position.MIDDLE
    }

    /**
     * Where the span [range] sits against this range: NONE when they don't overlap, RANGE when it holds both ends of
     * this range, START or END when it holds only that end, MIDDLE when it lies inside.
     */
    fun getPosition(range: DateRange): Position {
        if (range.endDate < startDate || range.startDate > endDate) return Position.NONE
        val hasStart = startDate in range.startDate..range.endDate
        val hasEnd = endDate in range.startDate..range.endDate
        return when {
            hasStart && hasEnd -> Position.RANGE
            hasStart -> Position.START
            hasEnd -> Position.END
            else -> Position.MIDDLE
        }
    }

    companion object {
        /** [units] days from [date]; null when units is less than one. */
        fun createDaysRange(date: LocalDate, units: Int): DateRange? = createRange(date, units, DateTimeUnit.DAY)

        /** [units] weeks from [date]; null when units is less than one. */
        fun createWeeksRange(date: LocalDate, units: Int): DateRange? = createRange(date, units, DateTimeUnit.WEEK)

        /** [units] months from [date]; null when units is less than one. */
        fun createMonthsRange(date: LocalDate, units: Int): DateRange? = createRange(date, units, DateTimeUnit.MONTH)

        private fun createRange(date: LocalDate, units: Int, unit: DateTimeUnit.DateBased): DateRange? =
            if (units < 1) null else DateRange(date, date.plus(units, unit).minus(1, DateTimeUnit.DAY))
    }
}

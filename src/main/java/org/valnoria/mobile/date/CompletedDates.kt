package org.valnoria.mobile.date

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus

/**
 * A set of completed days, kept as sorted ranges that neither overlap nor touch.
 */
open class CompletedDates {

    private val ranges = mutableListOf<DateRange>()

    val dateRanges: List<DateRange>
        get() = ranges

    /** Adds the days of [range], joining it with the ranges it overlaps or touches. */
    fun addRange(range: DateRange) {
        var start = range.startDate
        var end = range.endDate
        val iterator = ranges.iterator()
        while (iterator.hasNext()) {
            val existing = iterator.next()
            if (existing.endDate.plus(1, DateTimeUnit.DAY) >= start && existing.startDate.minus(1, DateTimeUnit.DAY) <= end) {
                start = minOf(start, existing.startDate)
                end = maxOf(end, existing.endDate)
                iterator.remove()
            }
        }
        ranges.add(DateRange(start, end))
        ranges.sortBy { it.startDate }
    }

    /** Removes the days of [range], cutting the ranges it overlaps. */
    fun removeRange(range: DateRange) {
        val kept = mutableListOf<DateRange>()
        ranges.forEach { existing ->
            if (existing.endDate < range.startDate || existing.startDate > range.endDate) {
                kept.add(existing)
            } else {
                if (existing.startDate < range.startDate) kept.add(DateRange(existing.startDate, range.startDate.minus(1, DateTimeUnit.DAY)))
                if (existing.endDate > range.endDate) kept.add(DateRange(range.endDate.plus(1, DateTimeUnit.DAY), existing.endDate))
            }
        }
        ranges.clear()
        ranges.addAll(kept)
    }

    /** Removes [range] when all of its days are completed, else adds it. */
    fun toggleRange(range: DateRange) {
        if (ranges.any { it.startDate <= range.startDate && it.endDate >= range.endDate }) removeRange(range) else addRange(range)
    }

    fun removeAll() {
        ranges.clear()
    }

    fun isCompleted(date: LocalDate): Boolean = ranges.any { it.intersects(date) }

    override fun equals(other: Any?): Boolean = other is CompletedDates && other.ranges == ranges

    override fun hashCode(): Int = ranges.hashCode()
}

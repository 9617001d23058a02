/*
 * Computes how far a note and its reminders or steps have progressed, as completion units recorded
 * so far divided by the occurrences expected up to today. Occurrences come from each item's date
 * range and frequency, and completions come from CompletedDates. A parent sums these over its
 * REMINDER and STEP children. progressComplete works the other way: it rewrites an item's
 * completions so that every period up to today counts as done.
 */
package org.valnoria.gliv.model.data.ext

import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoUnit
import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.ui.util.DateUtil
import org.valnoria.mobile.date.DateRange

/**
 * Whenever children exist, this recurses into all of them whatever their type and sums the
 * results, so only leaf items use their own schedule. A leaf with no start date yields 0.
 */
private fun NoteItem.occurrences(): Int {
    var occurrences = 0

    items?.apply {
        if (isNotEmpty()) {
            this.forEach { occurrences += it.occurrences() }
            return occurrences
        }
    }

    if (startDate != null) {
        val now = LocalDate.now()
        // Count up to today, or up to the start date if it lies in the future
        val effectiveRangeStartDate = if (startDate > now) startDate else now
        dateRange(effectiveRangeStartDate)?.also {
            occurrences = instances ?: 0
            occurrences = when (frequency) {
                null, Frequency.DAILY -> it.days.toInt()
                // An AFTER end keeps the stored instance count. Otherwise it counts whole weeks
                // from the start to the earlier of range end and today, plus one for the current
                // week; for example, 15 days elapsed gives 2 + 1 = 3.
                Frequency.WEEKLY -> {
                    if (endType == EndType.AFTER) {
                        occurrences
                    } else {
                        (ChronoUnit.WEEKS.between(startDate, minOf(it.endDate, now)) + 1).toInt()
                    }
                }
                // Counting from the first of the start month lets a partial first month count:
                // starting on the 20th and checking on the 5th of the next month gives 1 + 1 = 2.
                Frequency.MONTHLY -> {
                    if (endType == EndType.AFTER) {
                        occurrences
                    } else {
                        (ChronoUnit.MONTHS.between(
                            startDate.withDayOfMonth(1),
                            minOf(it.endDate, now)
                        ) + 1).toInt()
                    }
                }
            }
        }
    }
    return occurrences
}

/**
 * A leaf with completions sums the units that CompletedDates builds from them. Otherwise only
 * REMINDER and STEP children are added, so a leaf with null completions yields 0.
 */
private fun NoteItem.completed(): Int {
    var completed = 0
    if (items.isNullOrEmpty() && completions != null) {
        CompletedDates(frequency, completions!!).buildCompletions(this).forEach { completion ->
            completed += completion.units
        }
    } else {
        val items = items
        items?.apply {
            forEach { child ->
                if (child.type == NoteItem.Type.REMINDER || child.type == NoteItem.Type.STEP) {
                    completed += child.completed()
                }
            }
        }
    }
    return completed
}

/**
 * Children with no occurrences are left out of both sums, and a zero total returns 0 instead of
 * dividing by zero.
 */
fun NoteItem.progress(): Float {
    var autoCompleted = 0
    var total = 0
    if (items.isNullOrEmpty()) {
        val occurrences = occurrences()
        autoCompleted = completed()
        total = occurrences
    } else {
        items!!.forEach { child ->
            if (child.type == NoteItem.Type.REMINDER || child.type == NoteItem.Type.STEP) {
                val occurrences = child.occurrences()
                if (occurrences > 0) {
                    total += occurrences
                    autoCompleted += child.completed()
                }
            }
        }
    }
    return if (total == 0) 0f else autoCompleted.toFloat() / total.toFloat()
}

fun NotePlus.progress(): Float {
    var autoCompleted = 0
    var total = 0
    items.forEach { child ->
        if (child.type == NoteItem.Type.REMINDER || child.type == NoteItem.Type.STEP) {
            val occurrences = child.occurrences()
            if (occurrences > 0) {
                total += occurrences
                autoCompleted += child.completed()
            }
        }
    }
    return if (total == 0) 0f else autoCompleted.toFloat() / total.toFloat()
}

/**
 * Requires items to be non-null; children without a start date are skipped.
 */
fun NoteItem.goalComplete() {
    items!!.forEach { child ->
        if (child.startDate != null) {
            child.progressComplete()
        }
    }
}

/**
 * Does nothing for an item that starts after today. Otherwise it widens the start to a whole week
 * or month and clears all existing completions. It then toggles on the span up to now, or up to
 * the week end, or up to the last day of the current month, so each period so far is stored as
 * done.
 */
fun NoteItem.progressComplete(completedDates: CompletedDates = CompletedDates(frequency, completions ?: emptyList())) {
    val now = LocalDate.now()
    if (startDate != null && startDate > now) return
    val effectiveRangeStartDate = now

    dateRange(effectiveRangeStartDate)?.also {
        val start = when (frequency) {
            Frequency.WEEKLY -> it.startDate.startDateOfWeek()
            Frequency.MONTHLY -> it.startDate.withDayOfMonth(1)
            else -> it.startDate
        }
        val end = when (frequency) {
            Frequency.DAILY -> if (it.endDate < now) it.endDate else now
            Frequency.WEEKLY -> (if (it.endDate < now) it.endDate else now).endDateOfWeek()
            Frequency.MONTHLY -> {
                now.withDayOfMonth(1).plus(Period.ofMonths(1)).minusDays(1)
            }
            else -> it.endDate
        }

        completedDates.removeAll()
        completedDates.toggleRange(DateRange(start, end))
        this.completions = completedDates.buildCompletions(this)
    }
}

/**
 * With no argument, the fallback end given to DateUtil is LocalDate.MAX.
 */
fun NoteItem.dateRange(defaultEndDate: LocalDate = LocalDate.MAX) =
    DateUtil.dateRange(
        startDate = startDate,
        pattern = pattern,
        frequency = frequency,
        endType = endType,
        endDate = endDate,
        instances = instances,
        defaultEndDate = defaultEndDate
    )

fun NoteItem.endDateTime() =
    DateUtil.endDateTime(startDate, reminderTime, frequency, endType, endDate, instances)

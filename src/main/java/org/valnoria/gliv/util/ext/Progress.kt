/*
 * Measures how far scheduled note items have progressed. occurrences counts how often an item
 * falls due within the span dateRange gives it, and completed sums the units built from its
 * recorded completions. A parent with child items sums over its children instead of using its own
 * schedule. endDateTime hands the schedule fields to DateUtil.
 */
package org.valnoria.gliv.util.ext

import java.time.temporal.ChronoUnit
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate
import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.StepPlus
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.util.DateUtil
import org.valnoria.mobile.date.DateRange

fun NoteItem.endDateTime() =
    DateUtil.endDateTime(startDate, reminderTime, frequency, endType, endDate, instances)

fun NoteItem.occurrences(): Int =
    if (items.isEmpty()) {
        // A leaf with no startDate, or no range from dateRange, counts as 0.
        startDate?.let { startDate ->
            val instances = instances ?: 0
            // Open-ended schedules end today, or on the start date when that is later, so only
            // dates up to now count.
            dateRange(maxOf(startDate, LocalDate.now()))?.let { range ->
                when (frequency ?: Frequency.DAILY) {
                    Frequency.DAILY -> range.days
                    Frequency.WEEKLY -> {
                        // A fixed instance count is taken as is; missing instances give 0.
                        if (endType == EndType.AFTER) {
                            instances
                        } else {
                            // Counts whole weeks elapsed, up to an end date already past, plus the
                            // current one; started 10 days ago gives 1 + 1 = 2.
                            ChronoUnit.WEEKS.between(startDate.toJavaLocalDate(), minOf(range.endDate, LocalDate.now()).toJavaLocalDate())
                                .toInt() + 1
                        }
                    }

                    Frequency.MONTHLY -> {
                        if (endType == EndType.AFTER) {
                            instances
                        } else {
                            // Months run from the first of the start month: starting Jan 20 with
                            // today Mar 5 gives 2 + 1 = 3.
                            ChronoUnit.MONTHS.between(
                                startDate.toJavaLocalDate().withDayOfMonth(1),
                                minOf(range.endDate, LocalDate.now()).toJavaLocalDate()
                            )
                                .toInt() + 1
                        }
                    }
                }
            }
        } ?: 0
    } else {
        // Unlike completed, every child counts here whatever its type.
        items.sumOf { it.occurrences() }
    }

fun NoteItem.completed(): Int =
    if (items.isEmpty()) {
        // The item passes itself to buildCompletions; no completions gives 0.
        completions
            ?.let { CompletedDates(frequency, it).buildCompletions(this) }
            ?.sumOf { it.units }
            ?: 0
    } else {
        // Only reminder and step children add to the total.
        items.asSequence()
            .filter { it.type == NoteItem.Type.REMINDER || it.type == NoteItem.Type.STEP }
            .sumOf { it.completed() }
    }

/**
 * Gives null when the item lacks a pattern or startDate.
 */
fun NoteItem.dateRange(defaultEndDate: LocalDate): DateRange? = pattern?.let { pattern ->
    startDate?.let { startDate ->
        when (pattern) {
            // A one-off item spans just its start day.
            Pattern.ONCE -> DateRange(startDate, startDate)
            Pattern.REPEAT -> when (endType) {
                EndType.NEVER, null -> DateRange(startDate, defaultEndDate)
                // An end date before the start is ignored, falling back to defaultEndDate.
                EndType.ON -> DateRange(startDate, endDate?.takeIf { it >= startDate } ?: defaultEndDate)
                EndType.AFTER -> {
                    // With instances 3 daily from Jan 1, count 3 gives Jan 1 + 3 days - 1 = Jan 3.
                    val count = instances
                    // Missing instances or frequency leave no period, so the range is null.
                    val period = count?.let {
                        when (frequency) {
                            Frequency.DAILY -> DatePeriod(days = it)
                            // Weekly counts become days: 2 instances from Jan 1 give Jan 1 + 14 -
                            // 1 = Jan 14.
                            Frequency.WEEKLY -> DatePeriod(days = it * 7)
                            Frequency.MONTHLY -> DatePeriod(months = it)
                            null -> null
                        }
                    }
                    // The range ends on the day before the period after the last instance starts
                    period?.let { startDate.plus(period + DatePeriod(days = -1)) }?.let {
                        DateRange(startDate, it)
                    }
                }
            }
        }
    }
}

/**
 * A goal's progress: the share of its completed steps, or, for a goal without steps, the share of
 * completed occurrences of its reminder and step items (0 when there are none).
 */
fun progress(steps: List<StepPlus>, items: List<NoteItem>): Float {
    if (steps.isNotEmpty()) return steps.count { it.step.completed != null }.toFloat() / steps.size
    val scheduled = items.filter { it.type == NoteItem.Type.REMINDER || it.type == NoteItem.Type.STEP }
    val total = scheduled.sumOf { it.occurrences() }
    return if (total == 0) 0f else scheduled.sumOf { it.completed() }.toFloat() / total
}

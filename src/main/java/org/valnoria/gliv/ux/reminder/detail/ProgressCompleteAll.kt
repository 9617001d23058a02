/*
 * Completes a reminder in one action. If the reminder still runs past today, it first moves the
 * start and end flows on the view model. It then builds a note item from that updated state and
 * marks its current scheduled range, widened to the whole week or month for those frequencies, as
 * completed. Last, it stores the resulting completed dates back on the model.
 */
package org.valnoria.gliv.ux.reminder.detail

import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

import kotlinx.coroutines.flow.first
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate

import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.util.ext.dateRange
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.plusMonths
import org.valnoria.gliv.util.ext.withDayOfMonth
import org.valnoria.mobile.date.DateRange

class ProgressCompleteAll(private val model: ReminderDetailViewModel) {
    suspend fun run() {
        val startDate = model.startFlow.first()
        val frequency = model.repeatFlow.first().frequency
        // A missing last reminder is read as LocalDate.MAX, so an open-ended reminder always
        // counts as running past today.
        val lastReminder = model.lastReminderFlow.first() ?: java.time.LocalDate.MAX.toKotlinLocalDate()
        val now = LocalDate.now()

        // A non-repeating reminder only has its start moved to today. A repeating one has a future
        // start pulled back to today and is set to end on today, so no occurrence is left after
        // today.
        if (lastReminder > now) {
            if (frequency == null) {
                model._startFlow.value = now.toString()
            } else {
                if (startDate > now) {
                    model._startFlow.value = now.toString()
                }
                model._endTypeFlow.value = ReminderEnd.ON
                model._endTypeFlow.value = ReminderEnd.ON
                model._endDateFlow.value = now.toString()
            }
        }

        // This must come after the flow updates above, so the built item and its range reflect the
        // new start and end.
        val noteItem = model.build()
        // A fresh CompletedDates is built from the current ranges, so the model's value is not
        // changed until setCompletedDates.
        val completedDates = CompletedDates(model.completedDatesFlow.value.dateRanges.toList())

        // Mark the whole current scheduled range as completed
        val today = LocalDate.now()

        // A start that is absent or not after today gets a range marked. A future start skips
        // marking, but the unchanged copy is still stored below.
        if (noteItem.startDate == null || noteItem.startDate!! <= today) {
            val currentScheduledRange = noteItem.dateRange(today)
            if (currentScheduledRange != null) {
                val startDate = when (noteItem.frequency) {
                    // The weekly start moves back to the locale's first day of the week. For
                    // example, with Monday first, a Wednesday start becomes the Monday before it.
                    Frequency.WEEKLY ->
                        currentScheduledRange.startDate
                            .toJavaLocalDate()
                            .with(
                                TemporalAdjusters.previousOrSame(
                                    WeekFields.of(Locale.getDefault()).firstDayOfWeek
                                )
                            )
                            .toKotlinLocalDate()

                    Frequency.MONTHLY ->
                        currentScheduledRange.startDate.withDayOfMonth()

                    else -> currentScheduledRange.startDate
                }
                val endDate = when (noteItem.frequency) {
                    null -> currentScheduledRange.endDate
                    // Daily completion stops at today, or at the range end if that comes earlier.
                    Frequency.DAILY -> if (currentScheduledRange.endDate < today) {
                        currentScheduledRange.endDate
                    } else {
                        today
                    }
                    // DayOfWeek.minus(1) wraps around, so with Monday first the end moves forward
                    // to the next Sunday, or stays if it is already Sunday.
                    Frequency.WEEKLY ->
                        currentScheduledRange.endDate
                            .toJavaLocalDate()
                            .with(
                                TemporalAdjusters.nextOrSame(
                                    WeekFields.of(Locale.getDefault()).firstDayOfWeek
                                        .minus(1)
                                )
                            )
                            .toKotlinLocalDate()

                    // The monthly end is one day before the month step applied to today's
                    // withDayOfMonth result.
                    Frequency.MONTHLY ->
                        today
                            .withDayOfMonth()
                            .plusMonths()
                            .toJavaLocalDate()
                            .minusDays(1)
                            .toKotlinLocalDate()
                }

                // Earlier ranges are cleared before this range is toggled in.
                completedDates.removeAll()
                completedDates.toggleRange(DateRange(startDate, endDate))
                noteItem.completions = completedDates.buildCompletions(noteItem)
            }
        }

        model.setCompletedDates(completedDates)
    }
}

/*
 * Converts between stored Completion rows and the date ranges held by the inherited CompletedDates
 * base. The first constructor turns each completion into a range sized by the item's frequency and
 * adds it. buildCompletions goes the other way, giving one Completion per held range with its
 * units counted in that frequency.
 */
package org.valnoria.gliv.model.data

import java.time.temporal.ChronoUnit
import kotlinx.datetime.toJavaLocalDate
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.mobile.date.DateRange

class CompletedDates : org.valnoria.mobile.date.CompletedDates {

    constructor(frequency: Frequency?, completions: List<Completion>) :
            super() {

        completions.forEach {
            val range = when (frequency) {
                // With no frequency the range covers only the completion's date, and units is
                // ignored.
                null -> DateRange(it.date)

                Frequency.DAILY -> DateRange.createDaysRange(it.date, it.units)

                Frequency.WEEKLY -> DateRange.createWeeksRange(it.date, it.units)

                Frequency.MONTHLY -> DateRange.createMonthsRange(it.date, it.units)
            }
            // If a factory returns null, nothing is added for that completion.
            range?.let { addRange(it) }
        }
    }

    /**
     * Delegating with no completions means only the given ranges are held.
     */
    constructor(dateRanges: List<DateRange>) : this(null, emptyList()) {
        dateRanges.forEach { addRange(it) }
    }

    fun buildCompletions(noteItem: NoteItem): ArrayList<Completion> {
        val completions = arrayListOf<Completion>()
        // For WEEKLY, whole seven-day spans plus one are counted: a start on the 1st and an end on
        // the 7th gives 0+1 = 1, and an end on the 8th gives 2.
        dateRanges.toList().forEach { dateRange ->
            val units = when (noteItem.frequency) {
                null, Frequency.DAILY -> dateRange.days
                // Count of calendar weeks touched by the range, inclusive
                Frequency.WEEKLY -> ChronoUnit.WEEKS.between(
                    dateRange.startDate.toJavaLocalDate(),
                    dateRange.endDate.toJavaLocalDate(),
                ) + 1L
                Frequency.MONTHLY -> dateRange.months
            }
            // The Long from the weekly count is narrowed to Int here.
            completions.add(
                Completion(
                    itemId = noteItem.id,
                    date = dateRange.startDate,
                    units = units.toInt(),
                )
            )
        }
        return completions
    }
}

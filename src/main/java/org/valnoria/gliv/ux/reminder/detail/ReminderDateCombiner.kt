/*
 * Turns the combined reminder fields into the date of the next occurrence. If there is no
 * frequency or no end type, it emits null. Otherwise it works out the end date-time and finds the
 * first recurrence after now.
 */
package org.valnoria.gliv.ux.reminder.detail

import androidx.lifecycle.endType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.ui.util.DateUtil
import org.valnoria.gliv.util.ext.MAXIMUM
import org.valnoria.gliv.util.ext.now

class ReminderDateCombiner(private val model: ReminderDetailViewModel) {
    suspend fun collect(collector: FlowCollector<LocalDate?>, it: Array<Comparable<*>?>) {
        // Slot order must match the order of the flows passed to ReminderDateCombineFlow. Only
        // slots 0–2 are cast strictly, so a value of the wrong type there throws.
        val startDate = it[0] as LocalDate
        val startTime = it[1] as LocalTime
        val repeat = it[2] as ReminderRepeat
        val endType = it[3] as? ReminderEnd
        val endDate = it[4] as? LocalDate
        val endCount = it[5] as? Int
        val frequency = repeat.frequency

        // Next occurrence date of the reminder, or null when it does not repeat
        val value = if (frequency != null && endType != null) {
            // A null end from endDateTime is treated as never ending, via LocalDateTime.MAXIMUM.
            val end = DateUtil.endDateTime(
                startDate,
                startTime,
                frequency,
                endType.endType,
                endDate,
                endCount
            ) ?: LocalDateTime.MAXIMUM

            // Only the date of the result is emitted. It is null when no recurrence falls after
            // now before the end.
            DateUtil.recurrenceAfter(
                frequency.period,
                LocalDateTime.now(),
                LocalDateTime(startDate, startTime),
                end
            )?.date
        } else {
            null
        }

        collector.emit(value)
    }
}

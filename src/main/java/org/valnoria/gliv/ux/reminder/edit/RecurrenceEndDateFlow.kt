/*
 * Combines six edit-state flows into one and recomputes the result whenever any of them emits;
 * values are read by position, so the flows must come in a fixed order.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.ui.util.DateUtil
import org.valnoria.gliv.util.ext.MAXIMUM
import org.valnoria.gliv.util.ext.now

/**
 * Emits the date of the next recurrence after now, or null when the reminder
 * has no repeat frequency or no end setting.
 */
class RecurrenceEndDateFlow(
    private val flows: Array<Flow<*>>,
    private val model: ReminderEditViewModel,
) : Flow<LocalDate?> {
    override suspend fun collect(collector: FlowCollector<LocalDate?>) {
        // Index 0 must be the due date, 1 the due time and 2 the repeat setting, because hard
        // casts throw otherwise; fewer than six flows fails on indexing.
        combineTransform(*flows) { values ->
            val dueDate = values[0] as LocalDate
            val dueTime = values[1] as LocalTime
            val reminderRepeat = values[2] as ReminderRepeat
            // Safe casts turn a null or differently typed end setting, end date or count into
            // null.
            val reminderEnd = values[3] as? ReminderEnd
            val endDate = values[4] as? LocalDate
            val endCount = values[5] as? Int

            var result: LocalDate? = null
            val frequency = reminderRepeat.frequency
            if (frequency != null && reminderEnd != null) {
                // A null from endDateTime makes the series open-ended through the maximum
                // date-time.
                val end = DateUtil.endDateTime(
                    dueDate,
                    dueTime,
                    frequency,
                    reminderEnd.endType,
                    endDate,
                    endCount,
                ) ?: LocalDateTime.MAXIMUM

                // The clock is read only on recomputation, so the result stays put while no input
                // emits.
                result = DateUtil.recurrenceAfter(
                    period = frequency.period,
                    now = LocalDateTime.now(),
                    start = LocalDateTime(dueDate, dueTime),
                    end = end
                )?.date
            }

            emit(result)
        }.collect(collector)
    }
}

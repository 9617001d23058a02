package org.valnoria.gliv.ux.reminder.edit

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.plus
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.model.data.endType
import org.valnoria.gliv.ui.util.DateUtil
import org.valnoria.gliv.util.ext.MAXIMUM

/**
 * The first occurrence of a reminder at or after [now]: the start itself when it is not past, else
 * the first repeat after it. Null when the reminder does not repeat and its start is past, or when
 * that occurrence falls after the end (on the end date, or past the last of [endAfter] repeats).
 */
fun getNextOccurrence(
    start: LocalDateTime,
    repeat: ReminderRepeat,
    now: LocalDateTime,
    endType: ReminderEnd?,
    endDate: LocalDate?,
    endAfter: Int?,
): LocalDateTime? {
    val period = repeat.frequency?.period?.let { DateTimePeriod(years = it.years, months = it.months, days = it.days) }
    val next = DateUtil.recurrenceAfter(period, now, start, LocalDateTime.MAXIMUM) ?: return null
    val end = DateUtil.endDateTime(start.date, start.time, repeat.frequency, endType?.endType, endDate, endAfter)
        ?: return next
    // An end date is the last day that still counts; an end after N repeats lies one period past
    // the last of them.
    return when {
        next > end -> null
        endType == ReminderEnd.AFTER && next >= end -> null
        else -> next
    }
}

/**
 * The date of a reminder's last occurrence: its start when it does not repeat, the last repeat on
 * or before [untilDate] when it ends on a date, the [maxCount]th when it ends after a count, and
 * null when it repeats without end.
 */
fun getLastOccurrenceDate(
    date: LocalDate?,
    pattern: Pattern,
    frequency: Frequency?,
    endType: ReminderEnd?,
    untilDate: LocalDate?,
    maxCount: Int?,
): LocalDate? {
    if (date == null || pattern != Pattern.REPEAT || frequency == null) return date
    val step = frequency.period
    fun occurrence(index: Int) = date.plus(DatePeriod(years = step.years * index, months = step.months * index, days = step.days * index))
    return when (endType?.endType) {
        EndType.ON -> untilDate?.let { until ->
            if (until < date) return@let date
            var index = 0
            while (occurrence(index + 1) <= until) index++
            occurrence(index)
        }
        EndType.AFTER -> maxCount?.let { occurrence(maxOf(it, 1) - 1) }
        else -> null
    }
}

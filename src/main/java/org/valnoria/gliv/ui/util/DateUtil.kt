/*
 * Recurrence arithmetic for repeating items. firstRecurrenceAfter steps a start time forward by
 * whole multiples of a period until it reaches a lower bound, and keeps that occurrence only if it
 * does not pass a comparison time. recurrenceAfter checks the bounds and picks either the start
 * itself or that stepping. endDate and endDateTime work out when a repeating item stops, from its
 * frequency and end rule.
 */
package org.valnoria.gliv.ui.util

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.util.ext.plus

object DateUtil {
    fun firstRecurrenceAfter(
        datePeriod: DateTimePeriod,
        afterDateTime: LocalDateTime,
        startDateTime: LocalDateTime,
        compareDateTime: LocalDateTime
    ): LocalDateTime? {
        // A result exists only if compareDateTime is at or after both startDateTime and
        // afterDateTime.
        return if (compareDateTime >= startDateTime) {
            if (compareDateTime < afterDateTime) {
                null
            } else {
                var result: LocalDateTime? = startDateTime
                var multiplier = 1

                // Each pass adds period × multiplier to the original start, not to the previous
                // result. For example, take start 1 Jan 09:00, a 1-day period, and after 3 Jan
                // 08:00. Multiplier 1 gives 2 Jan 09:00 and multiplier 2 gives 3 Jan 09:00, which
                // ends the loop.
                while (result!! < afterDateTime) {
                    result = startDateTime.plus(
                        DateTimePeriod(
                            years = datePeriod.years * multiplier,
                            months = datePeriod.months * multiplier,
                            days = datePeriod.days * multiplier,
                            hours = datePeriod.hours * multiplier,
                            minutes = datePeriod.minutes * multiplier,
                            seconds = datePeriod.seconds * multiplier,
                            nanoseconds = datePeriod.nanoseconds.toLong() * multiplier
                        )
                    )
                    multiplier++
                }

                // The first occurrence at or after afterDateTime can overshoot compareDateTime.
                // With the example above and compare at 3 Jan 08:30, the result is null. With
                // compare at 10:00, the result is 3 Jan 09:00.
                if (compareDateTime >= result) {
                    result
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    fun recurrenceAfter(
        datePeriod: DateTimePeriod?,
        since: LocalDateTime,
        startDateTime: LocalDateTime,
        compareDateTime: LocalDateTime
    ): LocalDateTime? =
        if (since <= compareDateTime && startDateTime <= compareDateTime) {
            // A start at or after since is itself the first occurrence. Without a period, a start
            // before since has no later occurrence, so the result is null.
            if (startDateTime >= since) {
                startDateTime
            } else if (datePeriod != null) {
                firstRecurrenceAfter(datePeriod, since, startDateTime, compareDateTime)
            } else {
                null
            }
        } else {
            null
        }

    fun endDateTime(
        date: LocalDate?,
        time: LocalTime?,
        frequency: Frequency?,
        endType: EndType?,
        endOn: LocalDate?,
        endAfter: Int?
    ): LocalDateTime? =
        endDate(date, frequency, endType, endOn, endAfter)?.atTime(time ?: LocalTime(0, 0))

    fun endDate(
        date: LocalDate?,
        frequency: Frequency?,
        endType: EndType?,
        endOn: LocalDate?,
        endAfter: Int?
    ): LocalDate? {
        // An item with no frequency does not repeat, so it ends on its own date. A null date
        // returns null.
        return if (date == null || frequency == null) {
            date
        } else if (endType == EndType.ON) {
            // The end-on date is passed through as is and may be null.
            endOn
        } else if (endType == EndType.AFTER && endAfter != null) {
            // The end date is the start plus endAfter whole periods. For example, weekly with
            // endAfter 3 from 1 Mar gives 22 Mar.
            date.plus(
                when (frequency) {
                    Frequency.DAILY -> DatePeriod(days = endAfter)
                    Frequency.WEEKLY -> DatePeriod(days = 7 * endAfter)
                    Frequency.MONTHLY -> DatePeriod(months = endAfter)
                }
            )
        } else {
            // Any other end type, or AFTER without a count, yields no end date.
            null
        }
    }
}

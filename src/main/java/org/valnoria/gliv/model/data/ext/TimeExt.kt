/*
 * Converts between java.time values, epoch milliseconds and Firebase Timestamps, always through
 * the system default zone, and formats them with Android's DateUtils. Week helpers place a date by
 * its index in DateUtil.daysOfWeek(). The DateRange shifts move both ends by the same number of
 * days, so a range keeps its length.
 */
package org.valnoria.gliv.model.data.ext

import android.content.Context
import android.text.format.DateUtils
import com.google.firebase.Timestamp
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.valnoria.gliv.ui.util.DateUtil
import org.valnoria.mobile.date.DateRange
import timber.log.Timber

fun LocalDateTime.toInstant(): Instant = atZone(ZoneId.systemDefault()).toInstant()

fun Instant.toLocalDateTime(): LocalDateTime =
    atZone(ZoneId.systemDefault()).toLocalDateTime()

fun LocalDateTime.format(context: Context, format: Int): String =
    DateUtils.formatDateTime(context, toInstant().toEpochMilli(), format)

fun LocalDate.format(context: Context, format: Int): String =
    DateUtils.formatDateTime(
        context,
        atStartOfDay().toInstant().toEpochMilli(),
        format
    )

/**
 * A bare time is pinned to today's date, so output can vary across days when the zone offset
 * changes, as on daylight-saving days.
 */
fun LocalTime.format(context: Context, format: Int): String =
    DateUtils.formatDateTime(
        context,
        atDate(LocalDate.now()).toInstant().toEpochMilli(),
        format
    )

fun LocalDateTime.toEpochMilli(): Long =
    atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

fun LocalDate.toEpochMilli(): Long =
    atStartOfDay().toInstant().toEpochMilli()

fun LocalTime.toEpochMilli(): Long =
    atDate(LocalDate.now()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * Always adds an hour, even on the hour: 10:15 and 10:00 both become 11:00.
 */
fun LocalDateTime.roundUpToHour(): LocalDateTime =
    truncatedTo(ChronoUnit.HOURS).plusHours(1)
/**
 * LocalTime wraps at midnight, so 23:30 becomes 00:00 with no day carried.
 */
fun LocalTime.roundUpToHour(): LocalTime =
    truncatedTo(ChronoUnit.HOURS).plusHours(1)
/**
 * Truncation also clears nanoseconds, so 10:15:42.5 becomes 10:15:00.
 */
fun LocalTime.truncateTo0Seconds(): LocalTime =
    withSecond(0).truncatedTo(ChronoUnit.SECONDS)

fun Instant.toTimestamp(): Timestamp = Timestamp(epochSecond, nano)

fun LocalDateTime.toTimestamp(): Timestamp = Timestamp(atZone(ZoneId.systemDefault()).toEpochSecond(), nano)

fun Timestamp.toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(toInstant(), ZoneId.systemDefault())

fun Timestamp.toLocalDate(): LocalDate = toLocalDateTime().toLocalDate()

fun Timestamp.toLocalTime(): LocalTime = toLocalDateTime().toLocalTime()

// Millisecond precision; sub-millisecond nanos are dropped
fun Timestamp.toInstant(): Instant = Instant.ofEpochMilli(seconds * 1000 + nanoseconds / 1000000)

/**
 * Both bounds are inclusive and may come in either order, so 17:00 to 09:00 is checked as 09:00 to
 * 17:00.
 */
fun LocalDateTime.isBetween(start: LocalDateTime, end: LocalDateTime): Boolean =
    when {
        start <= end -> this >= start && this <= end
        else -> this >= end && this <= start
    }

/**
 * A null argument is ignored; the result is null only when both are null.
 */
fun min(timeA: LocalDateTime?, timeB: LocalDateTime?): LocalDateTime? =
    if (timeA != null && timeB != null) {
        if (timeA >= timeB) timeB else timeA
    } else if (timeA == null) {
        timeB
    } else {
        timeA
    }

/**
 * The index is the number of days since the week's first day: with a Monday-first list, a Thursday
 * has index 3 and moves back three days.
 */
fun LocalDate.startDateOfWeek() = minusDays(DateUtil.daysOfWeek().indexOf(dayOfWeek).toLong())
fun LocalDate.endDateOfWeek() = plusDays(6 - DateUtil.daysOfWeek().indexOf(dayOfWeek).toLong())

fun LocalDate.shiftToNextDayOfWeek(week: DayOfWeek?): LocalDate {
    if (week == null) return plusDays(0)
    val currentWeekToShift = DateUtil.daysOfWeek().indexOf(this.dayOfWeek)
    val newWeekToShift = DateUtil.daysOfWeek().indexOf(week)
    // Wraps into the following week when the target day is earlier than the current one
    val daysToShift = newWeekToShift.toLong() - currentWeekToShift + if (currentWeekToShift > newWeekToShift) 7 else 0
    // With current index 5 and target index 1, the shift is 1 - 5 + 7 = 3 days; a matching day
    // gives 0, so the date is kept.
    return plusDays(daysToShift)
}

fun DateRange.shiftToStartOfWeek(): DateRange {
    val newStartDate = startDate.startDateOfWeek()
    // The days moved back are applied to endDate too, keeping the range length.
    val difference = ChronoUnit.DAYS.between(newStartDate, startDate)
    val newEndDate = endDate.minusDays(difference)

    return DateRange(newStartDate, newEndDate)
}

fun DateRange.shiftToNextDayOfWeek(week: DayOfWeek?): DateRange {
    val newStartDate = startDate.shiftToNextDayOfWeek(week)
    val difference = ChronoUnit.DAYS.between(startDate, newStartDate)
    val newEndDate = endDate.plusDays(difference)

    return DateRange(newStartDate, newEndDate)
}

fun logTime(name: String, block: () -> Unit) {
    Timber.v("Start $name")
    val time = System.currentTimeMillis()
    // The end line is logged even when block throws, and the exception still propagates.
    try {
        block()
    } finally {
        val elapsedTime = System.currentTimeMillis() - time
        Timber.v("End $name in $elapsedTime ms")
    }
}

/*
 * Conversions among kotlinx-datetime types, java.time, Firebase Timestamp, epoch milliseconds and
 * ISO strings, plus localized formatting. Most conversions read the system default time zone at
 * the moment of the call, so results depend on the device zone, while the LocalDateTime
 * plus-Duration operator works in UTC. Several LocalDate helpers go through toInstant, which
 * attaches the current time of day, so their result also depends on when they are called. The
 * string parsers log a failure and return null instead of throwing.
 */
package org.valnoria.gliv.util.ext

import android.content.Context
import android.text.format.DateUtils

import co.touchlab.kermit.Logger

import com.google.firebase.Timestamp

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import kotlin.time.Duration

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.toLocalDateTime

import org.valnoria.mobile.ext.atStartOfDay

/**
 * Both bounds come from the java.time extremes, converted once per access rather than cached.
 */
val LocalDateTime.Companion.MINIMUM: LocalDateTime get() = java.time.LocalDateTime.MIN.toKotlinLocalDateTime()

val LocalDateTime.Companion.MAXIMUM: LocalDateTime get() = java.time.LocalDateTime.MAX.toKotlinLocalDateTime()

val LocalDate.Companion.MINIMUM: LocalDate get() = java.time.LocalDate.MIN.toKotlinLocalDate()

val Instant.Companion.EPOCH: Instant get() = Instant.fromEpochMilliseconds(0L)

fun LocalDateTime.Companion.now(): LocalDateTime = Clock.System.now().toLocalDateTime()

fun LocalTime.Companion.now(): LocalTime = Clock.System.now().toLocalDateTime().time

fun LocalDate.Companion.now(): LocalDate = Clock.System.now().toLocalDate()

fun Instant.toLocalDateTime(): LocalDateTime = toLocalDateTime(TimeZone.currentSystemDefault())

fun Instant.toLocalDate(): LocalDate = toLocalDateTime().date

fun Instant.toTimestamp(): Timestamp = Timestamp(epochSeconds, nanosecondsOfSecond)

/**
 * Always returns the first day of the same year and month.
 */
fun LocalDate.withDayOfMonth(): LocalDate = LocalDate(year, monthNumber, 1)

/**
 * Uses the current clock time as the time of day, so the Instant differs from call to call for the
 * same date.
 */
fun LocalDate.toInstant(): Instant = atTime(LocalTime.now()).toInstant()

/**
 * Because toInstant uses the current time, adding 10 hours at 15:00 lands on the next day while at
 * 09:00 it stays on the same date.
 */
fun LocalDate.plus(duration: Duration): LocalDate = (toInstant() + duration).toLocalDate()

/**
 * Adds exactly one month through java.time, which clamps the day, so a 31st becomes the last day
 * of a shorter month.
 */
fun LocalDate.plusMonths(): LocalDate = toJavaLocalDate().plusMonths(1).toKotlinLocalDate()

fun LocalDate.minus(duration: Duration): LocalDate = (toInstant() - duration).toLocalDate()

fun LocalDate.toEpochMilli(): Long = atStartOfDay().toEpochMilli()

fun LocalDateTime.formatFull(): String = toJavaLocalDateTime().format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.FULL, FormatStyle.SHORT))

fun LocalDateTime.formatMedium(): String = toJavaLocalDateTime().format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT))

fun LocalDateTime.formatShort(): String = toJavaLocalDateTime().format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))

fun LocalTime.formatShort(): String = toJavaLocalTime().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))

fun LocalDate.formatFull(): String = toJavaLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))

fun LocalDate.formatLong(): String = toJavaLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))

fun LocalDate.formatMedium(): String = toJavaLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))

fun LocalDate.formatShort(): String = toJavaLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))

/**
 * Converting through UTC avoids daylight-saving shifts, so adding 24 hours always moves the
 * wall-clock time by exactly 24 hours.
 */
operator fun LocalDateTime.plus(duration: Duration): LocalDateTime = (toInstant(TimeZone.UTC) + duration).toLocalDateTime(TimeZone.UTC)

/**
 * Unlike the Duration operator, this goes through the system zone, so calendar periods respect
 * local transitions.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun LocalDateTime.plus(period: DateTimePeriod): LocalDateTime = toInstant().plus(period, TimeZone.currentSystemDefault()).toLocalDateTime()

/**
 * If only one argument is null the other is returned; both null gives null, and when the values
 * are equal the second is returned.
 */
fun minOrNull(localDateTime1: LocalDateTime?, localDateTime2: LocalDateTime?): LocalDateTime? =
    if (localDateTime1 != null && localDateTime2 != null)
        if (localDateTime1 < localDateTime2) localDateTime1 else localDateTime2
    else localDateTime1 ?: localDateTime2

/**
 * Whole seconds come from integer division of epoch milliseconds, and the nanosecond part is taken
 * from the local time field.
 */
fun LocalDateTime.toTimestamp(): Timestamp = Timestamp(this.toInstant().toEpochMilliseconds() / 1000, nanosecond)

fun LocalDateTime.toInstant(): Instant = toInstant(TimeZone.currentSystemDefault())

fun LocalDateTime.toEpochMilli(): Long = this.toInstant().toEpochMilliseconds()

fun Timestamp.toKotlinInstant(): Instant = Instant.fromEpochSeconds(seconds, nanoseconds)

fun Timestamp.toLocalDateTime(): LocalDateTime = this.toKotlinInstant().toLocalDateTime()

fun Timestamp.toLocalTime(): LocalTime = this.toLocalDateTime().time

fun Timestamp.toLocalDate(): LocalDate = this.toLocalDateTime().date

/**
 * Expects ISO-8601 text; a string that does not parse is logged and yields null.
 */
fun String.toLocalDateTime(): LocalDateTime? {
    return try {
        LocalDateTime.parse(this)
    } catch (e: IllegalArgumentException) {
        Logger.e("LocalDateTime Parse Exception", e)
        null
    }
}

fun String.toLocalTime(): LocalTime? {
    return try {
        LocalTime.parse(this)
    } catch (e: IllegalArgumentException) {
        Logger.e("LocalTime Parse Exception", e)
        null
    }
}

/**
 * Accepts a null receiver and returns null for it without logging.
 */
fun String?.toLocalDate(): LocalDate? {
    return if (this == null) null
    else {
        try {
            LocalDate.parse(this)
        } catch (e: IllegalArgumentException) {
            Logger.e("LocalDate Parse Exception", e)
            null
        }
    }
}

/**
 * The value is turned into epoch milliseconds in the system zone before DateUtils formats it with
 * the caller's flags.
 */
fun LocalDateTime.format(context: Context, flags: Int): String = DateUtils.formatDateTime(context, this.toEpochMilli(), flags)

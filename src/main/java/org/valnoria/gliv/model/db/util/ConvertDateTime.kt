/*
 * Room type converters that store Firebase timestamps and kotlinx date-time values as text and
 * read them back. Timestamps are written as space-padded "seconds.nanoseconds" text, and reading
 * them also accepts ISO-8601 instants. Every reader logs and returns null on unparsable text, so a
 * bad stored value comes back as null rather than aborting the query. The receiver-form extensions
 * at the end call the same converters.
 */
package org.valnoria.gliv.model.db.util

import androidx.room.TypeConverter

import co.touchlab.kermit.Logger

import com.google.firebase.Timestamp

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import org.valnoria.gliv.util.ext.toTimestamp

object ConvertDateTime {
    // Stored as "seconds.nanoseconds"
    @TypeConverter
    fun fromTimestamp(timestamp: Timestamp?): String? =
        timestamp?.run { "${seconds.toString().padStart(10)}.${nanoseconds.toString().padStart(9)}" }

    /**
     * A 'T' marks an ISO-8601 instant. Any other text is read as the padded form, with trim()
     * removing the spaces added by padStart; for example, "         5.       42" reads back as 5
     * seconds and 42 nanoseconds.
     */
    @TypeConverter
    fun toTimestamp(timestamp: String?): Timestamp? {
        return try {
            timestamp?.run {
                if (contains('T')) {
                    Instant.parse(this).toTimestamp()
                } else {
                    val parts = this.split('.', limit = 2)
                    if (parts.isNotEmpty()) {
                        // A missing fraction means zero nanoseconds, so "12" becomes Timestamp(12,
                        // 0).
                        Timestamp(parts[0].trim().toLong(), parts.getOrNull(1)?.trim()?.toInt() ?: 0)
                    } else null
                }
            }
        } catch (e: RuntimeException) {
            // RuntimeException also covers NumberFormatException from toLong or toInt on
            // non-numeric parts.
            Logger.e("toTimestamp", e)
            null
        }
    }

    @TypeConverter
    fun fromLocalDateTime(time: LocalDateTime?): String? =
        time?.toString()

    @TypeConverter
    fun toLocalDateTime(time: String?): LocalDateTime? {
        // kotlinx parse failures are IllegalArgumentException subclasses, so malformed text ends
        // up here as null.
        return try {
            time?.run { LocalDateTime.parse(this) }
        } catch (e: IllegalArgumentException) {
            Logger.e("toLocalDateTime", e)
            null
        }
    }

    @TypeConverter
    fun fromLocalDate(date: LocalDate?): String? =
        date?.toString()

    @TypeConverter
    fun toLocalDate(date: String?): LocalDate? {
        return try {
            date?.run { LocalDate.parse(this) }
        } catch (e: IllegalArgumentException) {
            Logger.e("toLocalDate", e)
            null
        }
    }

    @TypeConverter
    fun toLocalTime(time: String?): LocalTime? {
        return try {
            time?.run { LocalTime.parse(this) }
        } catch (e: IllegalArgumentException) {
            Logger.e("toLocalTime", e)
            null
        }
    }

    @TypeConverter
    fun toInstant(instant: String?): Instant? {
        return try {
            instant?.run { Instant.parse(this) }
        } catch (e: IllegalArgumentException) {
            Logger.e("toInstant", e)
            null
        }
    }

    // The same conversions in the receiver form the generated DAOs call inside with(ConvertDateTime).
    @JvmName("stringToInstant")
    fun String?.toInstant(): Instant? = toInstant(this)

    @JvmName("stringToLocalDate")
    fun String?.toLocalDate(): LocalDate? = toLocalDate(this)

    @JvmName("localDateToString")
    fun LocalDate?.fromLocalDate(): String? = fromLocalDate(this)

    @JvmName("timestampToString")
    fun Timestamp?.fromTimestamp(): String? = fromTimestamp(this)
}

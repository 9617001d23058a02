package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.TemporalAccessor
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.data.ext.toInstant
import org.valnoria.gliv.model.data.ext.toLocalDateTime
import org.valnoria.gliv.model.data.ext.toTimestamp
import timber.log.Timber

/**
 * A present value that is not a Boolean throws ClassCastException here, unlike the other getters,
 * which use a safe cast and return null.
 */
fun Map<String, Any?>.getBoolean(key: String, default: Boolean = false): Boolean = this[key] as Boolean? ?: default

/**
 * Firestore returns floating numbers as Double, so a Float is narrowed from it; an integer-valued
 * Long field yields null.
 */
fun Map<String, Any?>.getFloat(key: String) = (this[key] as? Double)?.toFloat()

/**
 * Firestore returns whole numbers as Long; toInt keeps only the low 32 bits, so values beyond the
 * Int range wrap.
 */
fun Map<String, Any?>.getInt(key: String) = (this[key] as? Long)?.toInt()

fun Map<String, Any?>.getInstant(key: String) = getTimestamp(key)?.let { it.toInstant() }

/**
 * Dates are stored as ISO strings such as "2024-03-05", not as Timestamps; a malformed string is
 * logged and gives null.
 */
fun Map<String, Any?>.getLocalDate(key: String): TemporalAccessor? {
    return getString(key)?.let {
        try {
            DateTimeFormatter.ISO_DATE.parse(it)
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            null
        }
    }
}

fun Map<String, Any?>.getLocalDateTime(key: String) = getTimestamp(key)?.let { it.toLocalDateTime() }

/**
 * Times are ISO strings such as "14:30:00"; a malformed one is logged and gives null.
 */
fun Map<String, Any?>.getLocalTime(key: String): TemporalAccessor? {
    return getString(key)?.let {
        try {
            DateTimeFormatter.ISO_TIME.parse(it)
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            null
        }
    }
}

/**
 * The cast checks only that the value is a Map; key and value types are not verified until used.
 */
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.getMap(key: String) = this[key] as? Map<String, Any?>

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.getMaps(key: String) = this[key] as? List<Map<String, Any?>>

fun Map<String, Any?>.getDouble(key: String) = this[key] as? Double

fun Map<String, Any?>.getString(key: String) = this[key] as? String

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.getStrings(key: String) = this[key] as? List<String>

fun Map<String, Any?>.getTimestamp(key: String) = this[key] as? Timestamp

fun Map<String, Any?>.getUuid(key: String) = getString(key)?.getUuid()

/**
 * A null argument writes nothing and returns null, leaving any existing entry unchanged; the other
 * nullable put helpers follow the same rule.
 */
fun MutableMap<String, Any?>.putInstant(key: String, instant: Instant?) = instant?.let { put(key, it.toTimestamp()) }

fun MutableMap<String, Any?>.putLocalDateTime(key: String, time: LocalDateTime?) = time?.let { put(key, it.toTimestamp()) }

fun MutableMap<String, Any?>.putLocalDate(key: String, date: LocalDate?): Any? =
        date?.let { put(key, DateTimeFormatter.ISO_DATE.format(it)) }

fun MutableMap<String, Any?>.putLocalTime(key: String, time: LocalTime?): Any? =
        time?.let { put(key, DateTimeFormatter.ISO_TIME.format(it)) }

// data is either a single map or alternating key/value pairs
@Suppress("UNCHECKED_CAST")
fun MutableMap<String, Any?>.putMap(key: String, vararg data: Any?) {
    // A single Map argument is stored as given; anything else is read as key/value pairs.
    val map = data.firstOrNull() as? Map<String, Any?>
    if (data.size == 1 && map != null) {
        if (!map.isEmpty()) {
            put(key, map)
        }
    } else {
        val map = mutableMapOf<String, Any?>()
        var i = 0
        // An odd trailing element has no partner and is dropped; pairs with a non-String key or a
        // null value are skipped.
        while (i + 1 < data.size) {
            val k = data[i++]
            val v = data[i++]
            if (k is String && v != null) {
                map[k] = v
            }
        }
        // An empty result writes nothing, so an existing entry under key is kept rather than
        // cleared.
        if (!map.isEmpty()) {
            put(key, map)
        }
    }
}

fun MutableMap<String, Any?>.putInt(key: String, value: Int?) = value?.let { put(key, it) }

fun MutableMap<String, Any?>.putBoolean(key: String, value: Boolean?) = value?.let { put(key, it) }

/**
 * The placeholder is replaced by the server's clock on write, so the device's clock never supplies
 * this value.
 */
fun MutableMap<String, Any?>.putServerTimestamp(key: String) = put(key, FieldValue.serverTimestamp())

fun MutableMap<String, Any?>.putString(key: String, value: String?) = value?.let { put(key, it) }

/**
 * Null or empty lists are not written; the return is the passed value in that case, otherwise the
 * previous entry.
 */
fun MutableMap<String, Any?>.putStrings(key: String, value: List<String>?): Any? = if (value.isNullOrEmpty()) value else put(key, value)

fun MutableMap<String, Any?>.putFloat(key: String, value: Float?) = value?.let { put(key, it) }

fun MutableMap<String, Any?>.putTimestamp(key: String, value: Timestamp?) = value?.let { put(key, it) }

fun MutableMap<String, Any?>.putUuid(key: String, value: Uuid?) = value?.let { put(key, it.toString()) }

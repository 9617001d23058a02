package org.valnoria.gliv.model.webservice.firebase.util

import co.touchlab.kermit.Logger
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.util.ext.toLocalDate
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.util.ext.toLocalTime
import org.valnoria.gliv.util.ext.toTimestamp

/**
 * Typed readers of Firestore fields, on a document or on a nested map. A value of another type
 * than asked for reads as null.
 */
@Suppress("UNCHECKED_CAST")
fun Map<*, *>.getMap(key: String) = this[key] as? Map<String, Any?>

@Suppress("UNCHECKED_CAST")
fun DocumentSnapshot.getMap(key: String) = get(key) as? Map<String, Any?>

fun Map<*, *>.getString(key: String) = this[key] as? String

@Suppress("UNCHECKED_CAST")
fun Map<*, *>.getStrings(key: String) = (this[key] as? List<*>)?.filterIsInstance<String>()

fun DocumentSnapshot.getStrings(key: String) = (get(key) as? List<*>)?.filterIsInstance<String>()

/**
 * Firestore returns whole numbers as Long.
 */
fun Map<*, *>.getInt(key: String) = (this[key] as? Number)?.toInt()

fun Map<*, *>.getTimestamp(key: String) = this[key] as? Timestamp

fun Map<*, *>.getUuid(key: String) = getString(key)?.let { Uuid(it) }

fun DocumentSnapshot.getUuid(key: String) = getString(key)?.let { Uuid(it) }

fun Map<*, *>.getLocalDateTime(key: String) = getTimestamp(key)?.toLocalDateTime()

fun DocumentSnapshot.getLocalDateTime(key: String) = getTimestamp(key)?.toLocalDateTime()

/**
 * Dates are stored as ISO strings such as "2024-03-05".
 */
fun Map<*, *>.getLocalDate(key: String) = this[key]?.toLocalDate(key)

/**
 * A field value read as a date: an ISO string or a Timestamp; anything else is logged and gives
 * null. The name is used only for logging.
 */
fun Any.toLocalDate(name: String): LocalDate? = when (this) {
    is Timestamp -> toLocalDate()
    is String -> runCatching { LocalDate.parse(this) }.onFailure { Logger.e(it) { name } }.getOrNull()
    else -> null.also { Logger.e { "$name is not a date: $this" } }
}

/**
 * A field value read as a time of day: an ISO string such as "14:30" or a Timestamp.
 */
fun Any.toLocalTime(name: String): LocalTime? = when (this) {
    is Timestamp -> toLocalTime()
    is String -> runCatching { LocalTime.parse(this) }.onFailure { Logger.e(it) { name } }.getOrNull()
    else -> null.also { Logger.e { "$name is not a time: $this" } }
}

/**
 * Writers: a null value writes nothing, leaving any existing entry unchanged. Each returns the map
 * so that writes can be chained.
 */
fun MutableMap<String, Any?>.putString(key: String, value: String?) = apply { value?.let { put(key, it) } }

fun MutableMap<String, Any?>.putStrings(key: String, value: List<String>?) = apply { value?.let { put(key, it) } }

fun MutableMap<String, Any?>.putUuid(key: String, value: Uuid?) = apply { value?.let { put(key, it.uuid) } }

fun MutableMap<String, Any?>.putTimestamp(key: String, value: Timestamp?) = apply { value?.let { put(key, it) } }

fun MutableMap<String, Any?>.putLocalDateTime(key: String, value: LocalDateTime?) = apply { value?.let { put(key, it.toTimestamp()) } }

fun MutableMap<String, Any?>.putLocalDate(key: String, value: LocalDate?) = apply { value?.let { put(key, it.toString()) } }

/**
 * The placeholder is replaced by the server's clock on write.
 */
fun MutableMap<String, Any?>.putServerTimestamp(key: String) = apply { put(key, FieldValue.serverTimestamp()) }

/**
 * data is either a single map or alternating key/value pairs; pairs with a null value are skipped,
 * and an empty result writes nothing.
 */
@Suppress("UNCHECKED_CAST")
fun MutableMap<String, Any?>.putMap(key: String, vararg data: Any?) = apply {
    val single = data.singleOrNull() as? Map<String, Any?>
    val map = single ?: data.toList().chunked(2)
        .filter { it.size == 2 && it[0] is String && it[1] != null }
        .associate { it[0] as String to it[1] }
    if (map.isNotEmpty()) put(key, map)
}

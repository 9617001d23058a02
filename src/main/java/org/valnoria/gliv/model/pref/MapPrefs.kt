/*
 * Keeps an in-memory string-to-string map and lets property delegates read and write typed
 * preference values through it as strings. MapPref builds the key from a prefix and either an
 * explicit key or the property name. It decodes the stored string through a transformer or
 * according to the default value's type, and it removes the entry when null is assigned. get, put,
 * putAll and remove hold lock. The nested objects convert LocalDateTime, FilterRange and Uuid
 * values to and from strings.
 */
package org.valnoria.gliv.model.pref

import java.time.LocalDateTime
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.mobile.prefs.PreferenceTransformer

open class MapPrefs: MutableMap<String, String> {

    private val map = HashMap<String, String>()

    /**
     * Protected, so subclasses can synchronize on the same monitor as get and put.
     */
    protected val lock = Any()

    /**
     * Captured once, but the HashMap key view is live and reflects later puts and removes.
     */
    override val keys: MutableSet<String> = map.keys

    override val values: MutableCollection<String> = map.values

    override val entries: MutableSet<MutableMap.MutableEntry<String, String>>
        get() = map.entries

    override val size: Int
        get() = map.size

    override fun containsKey(key: String): Boolean = map.containsKey(key)

    override fun containsValue(value: String): Boolean = map.containsValue(value)

    override fun get(key: String): String? = synchronized(lock) {
        map[key]
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun clear() {
        map.clear()
    }

    override fun put(key: String, value: String): String? = synchronized(lock) {
        map.put(key, value)
    }

    override fun putAll(from: Map<out String, String>) = synchronized(lock) {
        map.putAll(from)
    }

    override fun remove(key: String): String? = synchronized(lock) {
        map.remove(key)
    }

    class MapPref<T>(
        private val defaultValue: T? = null,
        private val key: String? = null,
        private val transformer: PreferenceTransformer<T>? = null,
        private val prefix: String = ""
    ) : ReadWriteProperty<MapPrefs, T?> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: MapPrefs, property: KProperty<*>): T? {
            // For example, prefix "ui." with no key on a property named theme gives the key
            // "ui.theme".
            val actualKey = prefix + (key ?: property.name)
            @Suppress("UNCHECKED_CAST")
            return thisRef[actualKey].decode() ?: defaultValue
        }
        private fun String?.decode(): T? {
            // A missing entry yields defaultValue.
            this ?: return defaultValue
            // A transformer, when given, takes precedence over type-based decoding.
            transformer?.let { return it.decode(this) }
            // The runtime type of defaultValue picks the parser, so a null default without a
            // transformer ends in error. An unparsable number falls back to the default: for
            // example "x" with an Int default of 5 gives 5. For Boolean, any text other than
            // "true", ignoring case, gives false.
            return when (defaultValue) {
                is String -> this
                is Boolean -> toBoolean()
                is Int -> toIntOrNull() ?: defaultValue
                is Long -> toLongOrNull() ?: defaultValue
                is Float -> toFloatOrNull() ?: defaultValue
                is Double -> toDoubleOrNull() ?: defaultValue
                else -> error("can't decode string \"${this}\"")
            } as? T
        }
        override fun setValue(thisRef: MapPrefs, property: KProperty<*>, value: T?) {
            val actualKey = prefix + (key ?: property.name)
            // A null value encodes to null, and the entry is then removed, so the next read
            // returns defaultValue.
            val string = value.encode()
            if (string != null) {
                thisRef.put(actualKey, string)
            } else {
                thisRef.remove(actualKey)
            }
        }
        private fun T?.encode(): String? {
            val value = this ?: return null
            return if (transformer != null) transformer.encode(value) else value.toString()
        }
    }

    object LocalDateTimeTransformer: PreferenceTransformer<LocalDateTime>() {
        override fun decode(s: String?): LocalDateTime? {
            // Expects ISO-8601 text and throws DateTimeParseException on malformed input.
            return s?.let { LocalDateTime.parse(it) }
        }

        override fun encode(time: LocalDateTime?): String? {
            // toString writes ISO-8601 text, which parse in decode reads back.
            return time?.toString()
        }
    }

    object FilterRangeTransformer: PreferenceTransformer<FilterRange>() {
        override fun decode(value: String?): FilterRange? {
            return FilterRange.fromString(value)
        }

        override fun encode(value: FilterRange?): String? {
            return value?.name
        }
    }

    object UuidTransformer: PreferenceTransformer<Uuid>() {
        override fun decode(value: String?): Uuid? {
            return value?.getUuid()
        }

        override fun encode(value: Uuid?): String? {
            return value?.toString()
        }
    }
}

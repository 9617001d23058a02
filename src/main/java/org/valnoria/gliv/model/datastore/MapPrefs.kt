/*
 * Provides a String-to-String mutable map backed by a HashMap, plus MapPref, a property delegate
 * that keeps typed values in that map under each property's name. Subclasses declare fields as `by
 * MapPref<...>()`. Reads go through get, and writes go through put or remove; these three and
 * putAll lock on a private object.
 */
package org.valnoria.gliv.model.datastore

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class MapPrefs : MutableMap<String, String> {

    private val map = HashMap<String, String>()
    /**
     * Monitor for get, put, putAll and remove; the other members read or change the map without
     * taking it.
     */
    private val lock = Any()

    override val size: Int
        get() = map.size
    override val entries: MutableSet<MutableMap.MutableEntry<String, String>>
        get() = map.entries
    override val keys: MutableSet<String>
        get() = map.keys
    override val values: MutableCollection<String>
        get() = map.values

    override fun clear() {
        map.clear()
    }

    override fun containsKey(key: String) = map.containsKey(key)

    override fun containsValue(value: String) = map.containsValue(value)

    override fun get(key: String): String? {
        val value = synchronized (lock) {
            map[key]
        }
        return value
    }

    override fun isEmpty() = map.isEmpty()

    override fun put(key: String, value: String): String? {
        val oldValue = synchronized(lock) {
            map.put(key, value)
        }
        return oldValue
    }

    override fun putAll(from: Map<out String,String>) {
        synchronized (lock) {
            map.putAll(from)
        }
    }

    override fun remove(key: String): String? {
        val removedValue = synchronized(lock) {
            map.remove(key)
        }
        return removedValue
    }

    /**
     * When no default is passed, the default is true, so a MapPref<Boolean>() reads true until a
     * value is stored.
     */
    class MapPref<T : Any>(val defaultValue: T? = true as T) : ReadWriteProperty<MapPrefs, T?> {

        val prefix = ""

        override fun getValue(thisRef: MapPrefs, property: KProperty<*>): T? {
            val key = property.name
            val value = thisRef[prefix + key]
            // A stored string is decoded according to the default's type, and a missing key
            // returns defaultValue; for example, a stored "false" with a Boolean default decodes
            // to false.
            return value?.let { decode(it) as T } ?: defaultValue
        }

        override fun setValue(thisRef: MapPrefs, property: KProperty<*>, value: T?) {
            val key = prefix + property.name
            val value1 = value?.toString()
            // Assigning null deletes the key, so a later read falls back to defaultValue instead
            // of returning null.
            if (value1 == null) thisRef.remove(key) else thisRef.put(key, value1)
        }

        /**
         * Only Boolean defaults can be decoded, with any text other than "true" (ignoring case)
         * giving false. For any other default type, or a null default, reading a stored value
         * throws IllegalStateException through error.
         */
        private fun decode(value: String): Any? = when (defaultValue) {
            is Boolean -> value.toBoolean()
            else -> error("can't decode string \"$value\"")
        }
    }
}

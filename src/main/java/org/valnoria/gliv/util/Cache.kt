/*
 * Wraps an insertion-ordered map that fills misses on read: get returns a stored value, or calls
 * lookup and stores any non-null result so later reads hit. Entries are never evicted. get and the
 * mutating methods are synchronized on the instance, while size, contains checks and the views are
 * not.
 */
package org.valnoria.gliv.util

class Cache<K, V>(private val lookup: (K) -> V?) : MutableMap<K, V> {
    private val contents = LinkedHashMap<K, V>()

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = contents.entries

    override val keys: MutableSet<K> get() = contents.keys

    override val size: Int get() = contents.size

    override val values: MutableCollection<V> get() = contents.values

    /**
     * Checks stored entries only and never calls lookup.
     */
    override fun containsKey(key: K): Boolean = contents.containsKey(key)

    override fun containsValue(value: V): Boolean = contents.containsValue(value)

    override fun isEmpty(): Boolean = contents.isEmpty()

    @Synchronized
    override fun clear() = contents.clear()

    @Synchronized
    override fun get(key: K): V? {
        var retVal = contents[key]
        if (retVal == null) {
            retVal = lookup(key)
            // A null result is not stored, so a key with no value calls lookup again on every get.
            if (retVal != null)
                contents[key] = retVal
        }
        return retVal
    }

    @Synchronized
    override fun put(key: K, value: V): V? = contents.put(key, value)

    @Synchronized
    override fun putAll(from: Map<out K, V>) = contents.putAll(from)

    @Synchronized
    override fun remove(key: K): V? = contents.remove(key)
}

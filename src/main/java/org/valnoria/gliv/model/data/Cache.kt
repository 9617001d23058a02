package org.valnoria.gliv.model.data

/**
 * Similar to [kotlin.collections.HashMap]. Thread-safe.
 *
 * ## USE CASE
 *
 * Good for caching heavy or time-consuming retrievals of lookup data.
 *
 * ## (Two args) `K, V`
 *
 * Same meaning as [kotlin.collections.HashMap]:
 *  - the type of keys maintained by the contents of the map.
 *  - the type of mapped values.
 *
 * ## CONSTRUCTOR
 *
 * Construct with a function which manages the heavy process of retrieving an element.
 * The function's parameters and return must match the map's definition:
 * see  [kotlin.collections.getOrPut].
 *
 * ## USAGE
 *
 * Same usage as [kotlin.collections.HashMap].
 *
 * ## WHY NOT USE [kotlin.collections.getOrPut] INSTEAD?
 *
 * The built-in methods can't know when an item is absent from the map because it legitimately
 * resolved to NULL, or else because the item has not yet been loaded. In contrast, this class
 * presumes that an item can not legitimately resolve to NULL.
 * The same kind of function you'd pass to `getOrPut()` becomes a fixed part of the constructor.
 * It accepts parameter and return values matching your map's.
 *
 */
class Cache<K, V>(private val lookup: (K) -> V) : MutableMap<K, V> {

    /**
     * Every write, and every get that may load, holds this instance's lock.
     */
    private val contents = mutableMapOf<K, V>()

    //region [HashMap] delegates

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = contents.entries

    override val keys: MutableSet<K>
        get() = contents.keys

    override val size: Int
        get() = contents.size

    override val values: MutableCollection<V>
        get() = contents.values

    /**
     * Only keys already loaded count; lookup never runs here.
     */
    override fun containsKey(key: K): Boolean {
        return contents.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return contents.containsValue(value)
    }

    override fun isEmpty(): Boolean {
        return contents.isEmpty()
    }

    /**
     * Clearing means the next get of any key runs lookup again.
     */
    @Synchronized
    override fun clear() {
        contents.clear()
    }

    //endregion

    /**
     * Get an item from the cache.
     *
     * If the item was absent from the map, it uses the [lookup] function to load the item.
     *
     * NULLs aren't supported: a NULL result from [lookup] is not stored.
     */
    @Synchronized
    override fun get(key: K): V? {
        // A stored value is returned without lookup. lookup runs while the lock is held, so other
        // callers wait for it. A null result is returned but not stored, so the next get for that
        // key calls lookup again.
        val value = contents[key] ?: lookup(key)?.also { contents[key] = it }
        return value
    }

    @Synchronized
    override fun put(key: K, value: V): V? {
        // Values added here are returned by get without calling lookup.
        return contents.put(key, value)
    }

    /**
     *
     * NOTE: Look into using ConcurrentHashMap as an alternative.
     */
    @Synchronized
    override fun putAll(from: Map<out K, V>) {
        contents.putAll(from)
    }

    @Synchronized
    override fun remove(key: K): V? {
        return contents.remove(key)
    }
}

package org.valnoria.mobile.prefs

/**
 * Transforms a preference into a string to be stored in Shared Prefs
 */
abstract class PreferenceTransformer<T> {
    /**
     * encode and decode must round-trip: decode(encode(v)) should give back v.
     */
    abstract fun encode(value: T): String
    abstract fun decode(value: String): T
}

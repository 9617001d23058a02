/*
 * Converts a typed value to and from its stored String form.
 */
package org.valnoria.gliv.model.datastore

interface PreferenceTransformer<T> {
    fun encode(value: T): String
    fun decode(value: String): T
}

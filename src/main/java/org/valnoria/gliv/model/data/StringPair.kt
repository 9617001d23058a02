/*
 * Bundles two read-only strings; as a plain class it compares by identity.
 */
package org.valnoria.gliv.model.data

class StringPair(
    val string1: String,
    val string2: String
)

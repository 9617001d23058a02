package org.valnoria.gliv.util.ext

import androidx.lifecycle.SavedStateHandle

fun SavedStateHandle.getString(key: String): String? = get<Any>(key) as? String

/**
 * Removes the value so the block runs at most once per stored value; absent or null values skip
 * the block.
 */
fun SavedStateHandle.consume(key: String, block: (Any) -> Unit) {
    remove<Any?>(key)?.let(block)
}

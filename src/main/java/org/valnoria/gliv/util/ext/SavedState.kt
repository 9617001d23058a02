package org.valnoria.gliv.util.ext

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

fun SavedStateHandle.getString(key: String): String? = get<Any>(key) as? String

/**
 * Removes the value so the block runs at most once per stored value; absent or null values skip
 * the block.
 */
fun SavedStateHandle.consume(key: String, block: (Any) -> Unit) {
    remove<Any?>(key)?.let(block)
}

/**
 * A flow of the value saved under key (initialValue when none is saved); each value the flow
 * takes is saved back under key, so it survives process death.
 */
fun <T> SavedStateHandle.getMutableStateFlow(key: String, initialValue: T, scope: CoroutineScope): MutableStateFlow<T> {
    val flow = MutableStateFlow(get<T>(key) ?: initialValue)
    scope.launch { flow.collect { set(key, it) } }
    return flow
}

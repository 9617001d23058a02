/*
 * Property delegate that reads and writes one key in a SavedStateHandle and falls back to
 * defaultValue when that key holds nothing.
 */
package org.valnoria.mobile.delegate

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MutableNonNullSavedStateHandleDelegate<T>(
    val savedStateHandle: SavedStateHandle,
    val key: String,
    val defaultValue: String?,
) : ReadWriteProperty<Any, T> {

    /**
     * A missing or null entry yields defaultValue, cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        savedStateHandle.get<T>(key) ?: defaultValue as T

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        savedStateHandle[key] = value
    }
}

/*
 * Wraps a downstream collector so that each emitted Preferences snapshot is reduced to the value
 * under one key, or to the default when that key is absent.
 */
package org.valnoria.gliv.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MapDistinctCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val key: Preferences.Key<Any?>,
    private val default: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must emit Preferences, or the cast throws; a missing key yields default, so
        // null comes out only when default is null.
        val out = (value as Preferences)[key] ?: default
        collector.emit(out)
    }
}

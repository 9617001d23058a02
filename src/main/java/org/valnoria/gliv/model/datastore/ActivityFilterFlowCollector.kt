/*
 * Converts each nullable string into an ActivityFilter and passes it on to the wrapped collector.
 */
package org.valnoria.gliv.model.datastore

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.ActivityFilter

class ActivityFilterFlowCollector(
    private val downstream: FlowCollector<ActivityFilter>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null value or a name with no matching entry becomes ActivityFilter.ALL, so "UNKNOWN"
        // emits ALL.
        val result = value?.let {
            try {
                ActivityFilter.valueOf(it)
            } catch (_: IllegalArgumentException) {
                null
            }
        } ?: ActivityFilter.ALL
        downstream.emit(result)
    }
}

/*
 * Turns a string state flow into a LocalDate flow, parsing each value and emitting today's date
 * whenever parsing yields null.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.toLocalDate

class DefaultLocalDateFlow(
    private val flow: MutableStateFlow<String>,
) : Flow<LocalDate> {
    override suspend fun collect(collector: FlowCollector<LocalDate>) {
        // Collecting subscribes to the state flow, so the current string arrives first.
        flow.collect { value ->
            val result = value.toLocalDate() ?: LocalDate.now()
            collector.emit(result)
        }
    }
}

/*
 * Turns a string state flow into a LocalTime flow, parsing each value and emitting the current
 * time whenever parsing yields null.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalTime
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.toLocalTime

class DefaultLocalTimeFlow(
    private val flow: MutableStateFlow<String>,
) : Flow<LocalTime> {
    override suspend fun collect(collector: FlowCollector<LocalTime>) {
        // The fallback time is read per emission, so it reflects when that string arrived.
        flow.collect { value ->
            val result = value.toLocalTime() ?: LocalTime.now()
            collector.emit(result)
        }
    }
}

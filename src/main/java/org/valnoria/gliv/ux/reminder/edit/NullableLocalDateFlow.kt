/*
 * Maps a nullable string state flow to nullable dates with no fallback: a null string, or one
 * toLocalDate cannot parse, is emitted as null.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.util.ext.toLocalDate

class NullableLocalDateFlow(
    private val flow: MutableStateFlow<String?>,
) : Flow<LocalDate?> {
    override suspend fun collect(collector: FlowCollector<LocalDate?>) {
        flow.collect { value ->
            val result = value?.toLocalDate()
            collector.emit(result)
        }
    }
}

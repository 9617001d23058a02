/*
 * Adapts a state flow of date strings into a flow of LocalDate, with each value mapped by
 * ReminderDateMapper.
 */
package org.valnoria.gliv.ux.reminder.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDate

class ReminderDateFlow(private val source: MutableStateFlow<*>) : Flow<LocalDate> {
    override suspend fun collect(collector: FlowCollector<LocalDate>) {
        source.collect(ReminderDateMapper(collector))
    }
}

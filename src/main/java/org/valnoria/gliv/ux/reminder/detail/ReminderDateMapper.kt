/*
 * Maps each emitted value, cast to String?, to a LocalDate. A null string, or a null from parsing,
 * becomes today's date.
 */
package org.valnoria.gliv.ux.reminder.detail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.toLocalDate

class ReminderDateMapper(private val collector: FlowCollector<LocalDate>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val localDate = (value as String?)?.toLocalDate() ?: LocalDate.now()
        collector.emit(localDate)
    }
}

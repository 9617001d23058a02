/*
 * Turns each upstream value, read as CompletedDates, into a Boolean that is true when its list of
 * date ranges is not empty, and emits that Boolean downstream.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CompletedDates

class HasCompletedDatesCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(
            (value as CompletedDates).dateRanges.isNotEmpty()
        )
    }
}

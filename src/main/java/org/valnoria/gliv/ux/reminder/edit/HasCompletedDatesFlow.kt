/*
 * Exposes a Boolean flow that is true while the wrapped state flow holds CompletedDates with at
 * least one date range; each collection subscribes to the state flow again.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.model.data.CompletedDates

class HasCompletedDatesFlow(private val upstream: MutableStateFlow<CompletedDates>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HasCompletedDatesCollector(collector))
    }
}

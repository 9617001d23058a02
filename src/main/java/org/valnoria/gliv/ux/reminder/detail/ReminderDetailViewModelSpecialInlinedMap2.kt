/*
 * Adapts a StateFlow of LocalTime into a flow of nullable LocalTime by collecting the upstream
 * through ReminderDetailViewModelSpecialInlinedMap2Collector.
 */
package org.valnoria.gliv.ux.reminder.detail

class ReminderDetailViewModelSpecialInlinedMap2(
    private val upstream: kotlinx.coroutines.flow.StateFlow<kotlinx.datetime.LocalTime>,
) : kotlinx.coroutines.flow.Flow<kotlinx.datetime.LocalTime?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<kotlinx.datetime.LocalTime?>) {
        // Collection lasts until cancelled because a StateFlow never completes.
        upstream.collect(ReminderDetailViewModelSpecialInlinedMap2Collector(collector))
    }
}

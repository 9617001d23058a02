/*
 * Exposes a StateFlow of completed dates as a flow of date-range lists by sending every upstream
 * value through CompletedDateRangesCollector.
 */
package org.valnoria.gliv.ux.reminder.detail

class CompletedDateRangesFlow(
    private val upstream: kotlinx.coroutines.flow.StateFlow<org.valnoria.gliv.model.data.CompletedDates?>,
) : kotlinx.coroutines.flow.Flow<kotlin.collections.List<kotlin.ranges.ClosedRange<kotlinx.datetime.LocalDate>>?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<kotlin.ranges.ClosedRange<kotlinx.datetime.LocalDate>>?>) {
        // A StateFlow never completes on its own, so this call suspends until the collecting
        // coroutine is cancelled.
        upstream.collect(CompletedDateRangesCollector(collector))
    }
}

/*
 * Turns each CompletedDates value into a list of inclusive date ranges, one per stored range, and
 * passes it downstream.
 */
package org.valnoria.gliv.ux.reminder.detail

class CompletedDateRangesCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<kotlin.ranges.ClosedRange<kotlinx.datetime.LocalDate>>?>,
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value must be a non-null CompletedDates or the cast throws; an empty dateRanges
        // yields an empty list rather than null.
        return downstream.emit((value as org.valnoria.gliv.model.data.CompletedDates).dateRanges.toList().map {
            it.startDate..it.endDate
        })
    }
}

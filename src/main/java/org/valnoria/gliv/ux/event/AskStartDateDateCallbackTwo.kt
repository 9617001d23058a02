/*
 * A date picker callback that sets the start date and moves the end date to keep the earlier span.
 */
package org.valnoria.gliv.ux.event

import java.time.Duration
import java.time.LocalDate

internal class AskStartDateDateCallbackTwo(private val viewModel: EditEventViewModel, private val previousDuration: Duration) : (LocalDate) -> Unit {
    override fun invoke(localDate: LocalDate) {
        viewModel.startDate = localDate
        // Only whole days count here, so a 36-hour span places the end one day after the new
        // start.
        viewModel.endDate = localDate.plusDays(previousDuration.toDays())
    }
}

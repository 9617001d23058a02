/*
 * Sets the picked day as the start date and moves the end date so the earlier span is kept.
 */
package org.valnoria.gliv.ux.event

import java.time.Duration
import java.time.LocalDate

internal class AskStartDateDateCallback(private val viewModel: EditEventViewModel, private val previousDuration: Duration) : (LocalDate) -> Unit {
    override fun invoke(localDate: LocalDate) {
        viewModel.startDate = localDate
        // toDays() drops partial days, so a 36-hour span puts the end one day after the start.
        viewModel.endDate = localDate.plusDays(previousDuration.toDays())
    }
}

/*
 * Stores the day picked in a date picker as the view model's end date.
 */
package org.valnoria.gliv.ux.event

import java.time.LocalDate

internal class AskEndDateDateCallback(private val viewModel: EditEventViewModel) : (LocalDate) -> Unit {
    override fun invoke(localDate: LocalDate) {
        viewModel.endDate = localDate
    }
}

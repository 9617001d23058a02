/*
 * Replaces the date in the view model's creation date-time and keeps its time of day, as a
 * LocalDate callback.
 */
package org.valnoria.gliv.ux.thought.edit

import kotlinx.datetime.LocalDate
import kotlinx.datetime.atTime

class DateCreatedDateChange(
    private val viewModel: ThoughtEditViewModel
) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        val time = viewModel._dateCreatedFlow.value.time
        viewModel._dateCreatedFlow.value = date.atTime(time)
    }
}

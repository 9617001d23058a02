/*
 * Replaces the time of day in the view model's creation date-time and keeps its date, as a
 * LocalTime callback.
 */
package org.valnoria.gliv.ux.thought.edit

import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime

class DateCreatedTimeChange(
    private val viewModel: ThoughtEditViewModel
) : (LocalTime) -> Unit {
    override fun invoke(time: LocalTime) {
        val date = viewModel._dateCreatedFlow.value.date
        viewModel._dateCreatedFlow.value = date.atTime(time)
    }
}

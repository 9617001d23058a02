/*
 * A time picker callback that writes the selected time into the view model's end time.
 */
package org.valnoria.gliv.ux.event

import java.time.LocalTime

internal class AskEndTimeTimeCallbackTwo(private val viewModel: EditEventViewModel) : (LocalTime) -> Unit {
    override fun invoke(selectedTime: LocalTime) {
        viewModel.endTime = selectedTime
    }
}

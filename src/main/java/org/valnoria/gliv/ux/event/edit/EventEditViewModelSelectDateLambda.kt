/*
 * Applies a picked start date. It sets startDate, then sets endDate to that date plus the captured
 * duration, and a null date changes neither. It asks for a start time if none is set yet, then
 * closes the picker.
 */
package org.valnoria.gliv.ux.event.edit

import kotlin.time.Duration
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.util.ext.plus

internal class EventEditViewModelSelectDateLambda(
    private val viewModel: EventEditViewModel,
    private val duration: Duration,
) : (LocalDate?) -> Unit {
    override fun invoke(localDate: LocalDate?) {
        localDate?.let { startDate ->
            viewModel.startDate = startDate
            viewModel.endDate = startDate.plus(duration)
        }
        if (viewModel.startTime == null) viewModel.askStartTime()
        viewModel.closeSelectDateTimeDialog()
    }
}

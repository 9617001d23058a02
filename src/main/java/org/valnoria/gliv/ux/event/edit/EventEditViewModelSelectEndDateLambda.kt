/*
 * Applies a picked end date and keeps the old one when the pick is null. It asks for an end time
 * if none is set, then closes the picker.
 */
package org.valnoria.gliv.ux.event.edit

import kotlinx.datetime.LocalDate

internal class EventEditViewModelSelectEndDateLambda(
    private val viewModel: EventEditViewModel,
) : (LocalDate?) -> Unit {
    override fun invoke(localDate: LocalDate?) {
        localDate?.let { endDate ->
            viewModel.endDate = endDate
        }
        if (viewModel.endTime == null) viewModel.askEndTime()
        viewModel.closeSelectDateTimeDialog()
    }
}

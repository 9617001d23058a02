/*
 * Stores the picked end time, so a null clears it, then closes the picker.
 */
package org.valnoria.gliv.ux.event.edit

import kotlinx.datetime.LocalTime

internal class EventEditViewModelSelectEndTimeLambda(
    private val viewModel: EventEditViewModel,
) : (LocalTime?) -> Unit {
    override fun invoke(localTime: LocalTime?) {
        viewModel.endTime = localTime
        viewModel.closeSelectDateTimeDialog()
    }
}

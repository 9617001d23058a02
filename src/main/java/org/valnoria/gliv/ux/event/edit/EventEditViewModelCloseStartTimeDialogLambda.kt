/*
 * Closes the start-time picker through closeSelectDateTimeDialog and leaves the stored start time
 * unchanged.
 */
package org.valnoria.gliv.ux.event.edit

internal class EventEditViewModelCloseStartTimeDialogLambda(
    private val viewModel: EventEditViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.closeSelectDateTimeDialog()
    }
}

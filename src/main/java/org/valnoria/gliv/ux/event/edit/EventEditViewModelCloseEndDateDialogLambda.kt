/*
 * Closes the end-date picker through closeSelectDateTimeDialog and leaves the stored end date
 * unchanged.
 */
package org.valnoria.gliv.ux.event.edit

internal class EventEditViewModelCloseEndDateDialogLambda(
    private val viewModel: EventEditViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.closeSelectDateTimeDialog()
    }
}

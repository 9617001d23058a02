/*
 * Dismisses any open dialog by setting the view model's dialog UI state to null.
 */
package org.valnoria.gliv.ux.event.edit

internal class EventEditViewModelCancelDialogLambda(
    private val viewModel: EventEditViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.setDialogUiState(null)
    }
}

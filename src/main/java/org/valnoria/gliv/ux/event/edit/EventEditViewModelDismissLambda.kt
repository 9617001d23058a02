/*
 * Leaves the editor: it clears any dialog, drops the saved previous arguments, then pops the back
 * stack.
 */
package org.valnoria.gliv.ux.event.edit

internal class EventEditViewModelDismissLambda(
    private val viewModel: EventEditViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.setDialogUiState(null)
        viewModel._previousArgs = null
        viewModel.popBackStack()
    }
}

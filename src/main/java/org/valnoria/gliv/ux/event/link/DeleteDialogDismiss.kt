/*
 * Callable that sets the model's dialog UI state to null when invoked.
 */
package org.valnoria.gliv.ux.event.link

class DeleteDialogDismiss(private val model: EventLinkViewModel) : () -> Unit {
    override fun invoke() {
        model.setDialogUiState(null)
    }
}

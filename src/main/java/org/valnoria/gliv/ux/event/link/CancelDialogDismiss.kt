/*
 * Callable that sets the model's dialog UI state to null.
 */
package org.valnoria.gliv.ux.event.link

class CancelDialogDismiss(private val model: EventLinkViewModel) : () -> Unit {
    override fun invoke() {
        model.setDialogUiState(null)
    }
}

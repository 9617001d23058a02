/*
 * Callable that nulls the model's dialog UI state, then runs the wrapped function.
 */
package org.valnoria.gliv.ux.event.link

class ClearDialogThen(val model: EventLinkViewModel, val function: () -> Unit) : () -> Unit {
    override fun invoke() {
        model.setDialogUiState(null)
        function()
    }

}

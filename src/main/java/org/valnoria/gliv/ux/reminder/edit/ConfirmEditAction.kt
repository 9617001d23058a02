/*
 * Closes the dialog first, then runs the request's confirm callback.
 */
package org.valnoria.gliv.ux.reminder.edit

private class ConfirmEditAction(
    private val onDismiss: () -> Unit,
    private val request: ConfirmDialogRequest,
) : () -> Unit {
    override fun invoke() {

        onDismiss()
        request.onConfirm()
    }
}

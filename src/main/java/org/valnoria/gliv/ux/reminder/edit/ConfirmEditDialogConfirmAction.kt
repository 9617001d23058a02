/*
 * Confirm action for an edit confirmation dialog: it dismisses the dialog first, then runs the
 * request's onConfirm callback.
 */
package org.valnoria.gliv.ux.reminder.edit

internal class ConfirmEditDialogConfirmAction(private val onDismiss: () -> Unit, private val request: ConfirmDialogRequest) : () -> Unit {
    override fun invoke() {
        onDismiss()
        request.onConfirm()
    }
}

/*
 * Cancel action for the end-after dialog: it only dismisses the dialog, so no count is reported
 * and the typed text is ignored.
 */
package org.valnoria.gliv.ux.reminder.edit

internal class DialogAfterCancelAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}

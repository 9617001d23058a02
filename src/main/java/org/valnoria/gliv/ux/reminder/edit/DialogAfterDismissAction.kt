/*
 * Wraps the dismiss callback as a function object that forwards the call unchanged.
 */
package org.valnoria.gliv.ux.reminder.edit

private class DialogAfterDismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}

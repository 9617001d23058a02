/*
 * A callback that calls onDismiss before onConfirm each time it is invoked.
 */
package org.valnoria.gliv.ux.reminder.progress

internal class DialogCompleteAllConfirm(
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onConfirm()
    }
}

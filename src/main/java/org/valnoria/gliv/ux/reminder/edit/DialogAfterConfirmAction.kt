/*
 * Closes the dialog, then confirms the typed count, falling back to defaultValue or 1.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState

private class DialogAfterConfirmAction(
    private val onDismiss: () -> Unit,
    private val onConfirm: (Int) -> Unit,
    private val defaultValue: Int?,
    private val text: MutableState<String>,
) : () -> Unit {
    override fun invoke() {

        onDismiss()

        val text = this.text.value.toIntOrNull()
        // Only positive integers pass, so "0", "-3" or "abc" with a null defaultValue all confirm
        // 1.
        if (text != null && text > 0) {
            onConfirm(text)
        } else {
            onConfirm(defaultValue ?: 1)
        }
    }
}

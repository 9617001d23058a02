/*
 * Apply action for the end-after dialog: it closes the dialog, then reports a repeat count that is
 * always at least one to onValue.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState

internal class DialogAfterApplyAction(
    private val onDismiss: () -> Unit,
    private val onValue: (Int) -> Unit,
    private val endAfter: Int?,
    private val value: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        // The text held in value is parsed as the count. For example "3" gives 3, while "0", "-2"
        // or "abc" fall back to endAfter, or to 1 when endAfter is null.
        onValue(getDialogAfterValue(value).toIntOrNull()?.takeIf { it > 0 } ?: endAfter ?: 1)
    }
}

/*
 * Stores a ConfirmDialogRequest around onConfirm in dialogState, overwriting any earlier request,
 * without running onConfirm.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState

class ShowConfirmDialogAction(
    val onConfirm: () -> Unit,
    val dialogState: MutableState<ConfirmDialogRequest?>
) : () -> Unit {

    override fun invoke() {
        dialogState.value = ConfirmDialogRequest(onConfirm)
    }
}

/*
 * When invoked, stores in dialogState a new confirm request. Its action is
 * ReminderEditScreenKtExternalSyntheticLambda33, built from the same focus manager and editing
 * flag, and it replaces any earlier request.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class ReminderEditScreenKtExternalSyntheticLambda10(
    val focusManager: FocusManager,
    val editingState: MutableState<Boolean>,
    val dialogState: MutableState<ConfirmDialogRequest?>
) : () -> Unit {

    override fun invoke() {
        val request = ConfirmDialogRequest(ReminderEditScreenKtExternalSyntheticLambda33(focusManager, editingState))
        dialogState.value = request
    }
}

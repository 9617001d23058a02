/*
 * Each invoke builds a confirm request around ReminderEditScreenKtExternalSyntheticLambda37,
 * passing the captured focus manager and editing state, and writes it over dialogState's current
 * value.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class ReminderEditScreenKtExternalSyntheticLambda11(
    val focusManager: FocusManager,
    val editingState: MutableState<Boolean>,
    val dialogState: MutableState<ConfirmDialogRequest?>
) : () -> Unit {

    override fun invoke() {
        val request = ConfirmDialogRequest(ReminderEditScreenKtExternalSyntheticLambda37(focusManager, editingState))
        dialogState.value = request
    }
}

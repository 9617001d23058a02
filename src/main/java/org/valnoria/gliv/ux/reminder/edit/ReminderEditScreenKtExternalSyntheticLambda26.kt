/*
 * On invoke, wraps ReminderEditScreenKtExternalSyntheticLambda35 (built with the captured focus
 * manager and editing state) in a confirm request and stores it in dialogState, replacing any
 * previous one.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class ReminderEditScreenKtExternalSyntheticLambda26(
    val focusManager: FocusManager,
    val editingState: MutableState<Boolean>,
    val dialogState: MutableState<ConfirmDialogRequest?>
) : () -> Unit {

    override fun invoke() {
        val request = ConfirmDialogRequest(ReminderEditScreenKtExternalSyntheticLambda35(focusManager, editingState))
        dialogState.value = request
    }
}

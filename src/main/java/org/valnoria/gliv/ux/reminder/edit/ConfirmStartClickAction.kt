/*
 * Opens the confirm dialog by storing a request whose action is StartClickOrClearFlagAction with
 * classId 0, which calls state.onStartClick.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState

class ConfirmStartClickAction(
    val state: ReminderEditState,
    val dialogState: MutableState<ConfirmDialogRequest?>
) : () -> Unit {

    override fun invoke() {
        dialogState.value = ConfirmDialogRequest(StartClickOrClearFlagAction(state, 0))
    }
}

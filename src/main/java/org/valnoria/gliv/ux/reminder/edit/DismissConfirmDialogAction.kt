/*
 * Clears the confirm dialog state to null, so no request remains stored.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState

class DismissConfirmDialogAction(val dialogState: MutableState<ConfirmDialogRequest?>) : () -> Unit {

    override fun invoke() {
        dialogState.value = null
    }
}

/*
 * Calls ConfirmEditDialog again with the captured request, enabled flag and dismiss callback,
 * under the Composer given to invoke.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ReminderEditScreenKtExternalSyntheticLambda18(
    val request: ConfirmDialogRequest,
    val enabled: Boolean,
    val onDismiss: () -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Unlike the ignored flags argument, the stored changed value is used here with its lowest
        // bit forced on: a stored 4 becomes 5, and a stored 5 stays 5.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        ConfirmEditDialog(request, enabled, onDismiss, composer, updateChangedFlags)
    }
}

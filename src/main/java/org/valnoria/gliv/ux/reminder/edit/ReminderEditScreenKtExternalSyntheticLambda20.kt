/*
 * Calls AppBar with the captured new-item flag, save-enabled flag and back and save callbacks,
 * under the Composer supplied to invoke.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ReminderEditScreenKtExternalSyntheticLambda20(
    val isNew: Boolean,
    val saveEnabled: Boolean,
    val onBackClick: () -> Unit,
    val onSaveClick: () -> Unit,
    changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Flags come from the constant 1, not from the invoke argument, so they are the same on
        // every call.
        val updateChangedFlags = updateChangedFlags(1)
        AppBar(isNew, saveEnabled, onBackClick, onSaveClick, composer, updateChangedFlags)
    }
}

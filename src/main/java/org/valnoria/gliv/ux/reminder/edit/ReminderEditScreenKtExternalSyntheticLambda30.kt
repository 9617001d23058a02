/*
 * Calls RepeatField with the captured enabled flag, repeat value and change callback, using
 * whichever Composer invoke receives.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.valnoria.gliv.model.data.ReminderRepeat

class ReminderEditScreenKtExternalSyntheticLambda30(
    val enabled: Boolean,
    val repeat: ReminderRepeat,
    val onRepeatChange: (ReminderRepeat) -> Unit,
    changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Flags are derived from the constant 1 rather than from the changed argument.
        val updateChangedFlags = updateChangedFlags(1)
        RepeatField(enabled, repeat, onRepeatChange, composer, updateChangedFlags)
    }
}

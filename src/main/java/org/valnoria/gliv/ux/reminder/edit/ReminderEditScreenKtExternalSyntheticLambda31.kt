/*
 * Draws Divider through the given Composer, with the flags first and the composer second, taken
 * from updateChangedFlags(1). The changed argument is unused.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ReminderEditScreenKtExternalSyntheticLambda31 : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        Divider(updateChangedFlags(1), composer)
    }
}

/*
 * Calls OptionsMenu again with the captured state, enabled flag, action and flags, as a (Composer,
 * Int) callback.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class PostLayoutKtExternalSyntheticLambda12(
    val postState: PostState,
    val enabled: Boolean,
    val action: () -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 of the captured flags is set before updateChangedFlags, and the Int argument is
        // ignored.
        OptionsMenu(postState, enabled, action, composer, updateChangedFlags(changed or 1))
    }
}

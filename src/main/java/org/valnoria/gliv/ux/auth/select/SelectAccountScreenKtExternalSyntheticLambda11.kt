/*
 * Calls OtherButtons with the stored state, enabled flag and dialog state, plus the composer and
 * flags built from the stored changed value.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt

class SelectAccountScreenKtExternalSyntheticLambda11(
    val state: SelectAccountState,
    val enabled: Boolean,
    val dialogState: MutableState<Boolean>,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The lowest bit is set before the update: changed = 4 becomes 5, and an odd value such as
        // 3 stays 3.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        SelectAccountScreenKt.OtherButtons(state, enabled, dialogState, composer, updateChangedFlags)
    }
}

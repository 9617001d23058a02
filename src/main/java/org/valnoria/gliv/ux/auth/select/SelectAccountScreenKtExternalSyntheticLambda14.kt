/*
 * Calls RemoveAccountButton with the stored dialog state and the composer, and builds its flags
 * from the stored changed value.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt

class SelectAccountScreenKtExternalSyntheticLambda14(
    val changed: Int,
    val dialogState: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Setting the lowest bit turns changed = 2 into 3; a value that is already odd stays the
        // same.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        SelectAccountScreenKt.RemoveAccountButton(dialogState, composer, updateChangedFlags)
    }
}

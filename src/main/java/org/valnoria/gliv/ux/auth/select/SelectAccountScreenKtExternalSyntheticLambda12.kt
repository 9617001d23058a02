/*
 * Calls RemoveAccountDialog with the stored confirm and dismiss callbacks and the given composer,
 * always passing flags from updateChangedFlags(7).
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class SelectAccountScreenKtExternalSyntheticLambda12(
    val onConfirm: Function0<Unit>,
    val onDismiss: Function0<Unit>,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7)
        SelectAccountScreenKt.RemoveAccountDialog(onConfirm, onDismiss, composer, updateChangedFlags)
    }
}

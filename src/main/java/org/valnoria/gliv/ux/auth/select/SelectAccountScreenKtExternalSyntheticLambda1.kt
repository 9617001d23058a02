/*
 * Takes a Composer and flags and calls SelectAccountScreenKt.AppBar with the stored state, passing
 * flags from updateChangedFlags(1) instead of changedFlags.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class SelectAccountScreenKtExternalSyntheticLambda1(
    val state: SelectAccountState,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        SelectAccountScreenKt.AppBar(state, composer, updateChangedFlags)
    }
}

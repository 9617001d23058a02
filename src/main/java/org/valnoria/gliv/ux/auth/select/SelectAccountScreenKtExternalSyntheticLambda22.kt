/*
 * Calls the SelectAccountScreen overload that takes a SelectAccountState, passing the composer and
 * flags from updateChangedFlags(1).
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class SelectAccountScreenKtExternalSyntheticLambda22(
    val state: SelectAccountState,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        SelectAccountScreenKt.SelectAccountScreen(state, composer, updateChangedFlags)
    }
}

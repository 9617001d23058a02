/*
 * Passes the stored SelectAccountState and modifier to SelectAccountContent with the composer,
 * using flags from updateChangedFlags(1) rather than the changedFlags argument.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class SelectAccountScreenKtExternalSyntheticLambda2(
    val state: SelectAccountState,
    val modifier: Modifier,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        SelectAccountScreenKt.SelectAccountContent(state, modifier, composer, updateChangedFlags)
    }
}

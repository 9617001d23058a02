/*
 * Hands the stored AccountMine, width, SelectAccountState and click callback to
 * AccountMine_uFdPcIQ, together with the composer and flags from updateChangedFlags(1).
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import org.valnoria.gliv.ux.auth.account.AccountMine

class SelectAccountScreenKtExternalSyntheticLambda20(
    val mine: AccountMine,
    val width: Float,
    val state: SelectAccountState,
    val onClick: Function0<Unit>,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        SelectAccountScreenKt.AccountMine_uFdPcIQ(mine, width, state, onClick, composer, updateChangedFlags)
    }
}

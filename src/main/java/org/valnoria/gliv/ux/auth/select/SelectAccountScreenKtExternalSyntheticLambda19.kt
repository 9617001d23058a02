/*
 * Draws one account card by passing the stored AccountItem, width, SelectAccountState and click
 * callback to AccountCard_uFdPcIQ, with the composer and flags from updateChangedFlags(1).
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import org.valnoria.gliv.ux.auth.account.AccountItem

class SelectAccountScreenKtExternalSyntheticLambda19(
    val item: AccountItem,
    val width: Float,
    val state: SelectAccountState,
    val onClick: Function0<Unit>,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        SelectAccountScreenKt.AccountCard_uFdPcIQ(item, width, state, onClick, composer, updateChangedFlags)
    }
}

/*
 * Calls AvailableAccounts_uFdPcIQ with the stored state, width and modifier, plus the composer.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class SelectAccountScreenKtExternalSyntheticLambda9(
    val state: SelectAccountState,
    val width: Float,
    val modifier: Modifier,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The stored changed value gets its lowest bit set first, for example 10 becomes 11.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        SelectAccountScreenKt.AvailableAccounts_uFdPcIQ(state, width, modifier, composer, updateChangedFlags)
    }
}

/*
 * Calls the SelectAccountScreen overload that takes a route and view model, with the stored pair,
 * the composer and flags from updateChangedFlags(1).
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class SelectAccountScreenKtExternalSyntheticLambda21(
    val route: SelectAccountRoute,
    val viewModel: SelectAccountViewModel,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        SelectAccountScreenKt.SelectAccountScreen(route, viewModel, composer, updateChangedFlags)
    }
}

/*
 * Passes the stored click callback and modifier to SignInButton with the composer. The flags come
 * from updateChangedFlags(49), whatever changedFlags is passed in.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class SelectAccountScreenKtExternalSyntheticLambda15(
    val onClick: Function0<Unit>,
    val modifier: Modifier,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49)
        SelectAccountScreenKt.SignInButton(onClick, modifier, composer, updateChangedFlags)
    }
}

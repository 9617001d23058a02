/*
 * Calls ActionButton with the stored click callback, Modifier.Companion (the empty modifier),
 * button text and ButtonColors, along with the composer. The flags come from
 * updateChangedFlags(1).
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class SelectAccountScreenKtExternalSyntheticLambda16(
    val onClick: Function0<Unit>,
    val modifier: Modifier.Companion,
    val text: String,
    val colors: ButtonColors,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        SelectAccountScreenKt.ActionButton(onClick, modifier, text, colors, composer, updateChangedFlags)
    }
}

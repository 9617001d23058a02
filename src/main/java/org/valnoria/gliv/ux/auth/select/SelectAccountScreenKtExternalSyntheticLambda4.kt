/*
 * Calls ErrorScreen with the stored modifier and the composer.
 */
package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class SelectAccountScreenKtExternalSyntheticLambda4(
    val modifier: Modifier,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Setting the lowest bit makes changed = 8 become 9, while odd values pass through
        // unchanged.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        SelectAccountScreenKt.ErrorScreen(modifier, composer, updateChangedFlags)
    }
}

/*
 * Replays an AreaOfGrowthAlert call with the two stored callbacks, the composer it receives and
 * flags produced by updateChangedFlags from the constant 1.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

private class AreaOfGrowthAlertContent(
    private val action: () -> Unit,
    private val function: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val i = RecomposeScopeImplKt.updateChangedFlags(1)
        AreaOfGrowthAlert(action, function, composer, i)
    }
}

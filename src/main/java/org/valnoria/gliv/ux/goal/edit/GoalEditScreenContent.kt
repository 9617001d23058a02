/*
 * Replays GoalEditScreen for the stored view model, passing the composer it receives and flags
 * computed by updateChangedFlags from 1.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

private class GoalEditScreenContent(
    private val model: GoalEditViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val i = RecomposeScopeImplKt.updateChangedFlags(1)
        GoalEditScreen(model, composer, i)
    }
}

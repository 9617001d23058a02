/*
 * Replays an AreaOfGrowthDialogCheck call with the stored text, checked state, color, modifier and
 * click callback.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private class AreaOfGrowthDialogCheckContent(
    private val text: String,
    private val checked: Boolean,
    private val color: Color,
    private val modifier: Modifier,
    private val function: () -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit of the stored flags before adjustment, so a stored 6 becomes 7 while
        // a stored 7 stays 7.
        val i = RecomposeScopeImplKt.updateChangedFlags((changedFlags or 1))
        AreaOfGrowthDialogCheck(text, checked, color, modifier, function, composer, i)
    }
}

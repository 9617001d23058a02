/*
 * Replays an AreaOfGrowth call with a stored list, Modifier.Companion and a four-argument
 * callback, passing the composer it receives and flags derived from 1.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

private class AreaOfGrowthContent(
    private val list: List<*>,
    private val companion: Modifier.Companion,
    private val function: (
        noteBody: String?,
        articleId: String?,
        reference: String?,
        orderType: NoteOrderType?,
    ) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val i = RecomposeScopeImplKt.updateChangedFlags(1)
        AreaOfGrowth(list, companion, function, composer, i)
    }
}

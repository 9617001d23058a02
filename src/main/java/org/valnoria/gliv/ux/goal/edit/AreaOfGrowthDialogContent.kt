/*
 * Replays an AreaOfGrowthDialog call with a stored list, text, a four-argument note callback and a
 * second callback, starting from the stored flags rather than the argument.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import org.valnoria.gliv.model.db.user.note.NoteItem

private class AreaOfGrowthDialogContent(
    private val list: List<*>,
    private val text: String,
    private val function: (
        noteItem: NoteItem,
        filteredTerms: String?,
        noteOrderType: NoteOrderType,
        noteCategory: NoteCategory,
    ) -> Unit,
    private val secondFunction: () -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // OR-ing with 1 changes only the lowest bit, so a stored 0 gives 1 and a stored 4 gives 5.
        val i = RecomposeScopeImplKt.updateChangedFlags((flags or 1))
        AreaOfGrowthDialog(list, text, function, secondFunction, composer, i)
    }
}

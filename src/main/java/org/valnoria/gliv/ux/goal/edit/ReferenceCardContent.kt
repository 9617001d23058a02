/*
 * Replays a ReferenceCard call with a stored NoteItem, the FocusRequester to pass on and a
 * callback, using the fixed value 49 as the input to updateChangedFlags.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.focus.FocusRequester
import org.valnoria.gliv.model.db.user.note.NoteItem

private class ReferenceCardContent(
    private val item: NoteItem,
    private val requester: FocusRequester,
    private val function: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val i = RecomposeScopeImplKt.updateChangedFlags(49)
        ReferenceCard(item, requester, function, composer, i)
    }
}

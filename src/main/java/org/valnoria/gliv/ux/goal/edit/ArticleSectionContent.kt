/*
 * Replays an ArticleSection call for one stored NoteItem with its modifier and callback, passing
 * the composer it is given and flags computed by updateChangedFlags from 1.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.db.user.note.NoteItem

private class ArticleSectionContent(
    private val item: NoteItem,
    private val modifier: Modifier,
    private val function: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val i = RecomposeScopeImplKt.updateChangedFlags(1)
        ArticleSection(item, modifier, function, composer, i)
    }
}

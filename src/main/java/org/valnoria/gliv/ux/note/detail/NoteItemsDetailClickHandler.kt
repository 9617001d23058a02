package org.valnoria.gliv.ux.note.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.Navigator

/**
 * Runs openNoteItem in coroutineScope, so the click returns before navigation completes.
 */
class NoteItemsDetailClickHandler(
    private val coroutineScope: CoroutineScope,
    private val navigator: Navigator,
) : (NoteItem) -> Unit {
    override fun invoke(item: NoteItem) {
        coroutineScope.launch { navigator.openNoteItem(item) }
    }
}

/*
 * Adapts navigateToNoteItemThought into an item click callback that is bound to one navigator and
 * one coroutine scope.
 */
package org.valnoria.gliv.ux.note.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.Navigator

/**
 * Runs navigateToNoteItemThought in coroutineScope, so the click returns right away.
 */
class NoteItemsThoughtDetailClickHandler(
    private val coroutineScope: CoroutineScope,
    private val navigator: Navigator,
) : (NoteItem) -> Unit {
    override fun invoke(item: NoteItem) {
        // A cancelled scope drops the pending navigation, and exceptions surface in the scope, not
        // in the caller.
        coroutineScope.launch { navigator.navigateToNoteItemThought(item) }
    }
}

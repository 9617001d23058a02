package org.valnoria.gliv.ux.note.detail

import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.Navigator

/**
 * Does nothing if the navigator, its deep links, or the link built for the item is null.
 */
suspend fun Navigator?.openNoteItem(item: NoteItem) {
    val navigator = this ?: return
    val deepLinks = navigator.deepLinks ?: return
    deepLinks.noteItemView(item)?.let { navigator.navigateSafely(it) }
}

package org.valnoria.gliv.ux.note.detail

import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.Navigator

/**
 * Does nothing if the navigator or the route built for the item is null.
 */
suspend fun Navigator?.openNoteItem(item: NoteItem) {
    val navigator = this ?: return
    navigator.navHelper.noteItemView(item)?.let { navigator.navigateSafely(it) }
}

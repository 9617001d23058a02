package org.valnoria.gliv.ux.note.edit

import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.Navigator

/**
 * Opens the edit screen for the given note item; does nothing when there is no navigator or no
 * deep-link route.
 */
suspend fun Navigator?.openNoteItemEdit(item: NoteItem) {
    // A null receiver is a silent no-op rather than an error.
    this ?: return
    // Navigation only happens when deepLinks exists and yields a route for this item.
    this.deepLinks?.noteItemEdit(item)?.let { route -> navigateSafely(route) }
}

/*
 * Resolves the item's view through navHelper and navigates there, returning early if the navigator
 * or destination is null.
 */
package org.valnoria.gliv.ux.note.detail

import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.Navigator

internal suspend fun Navigator?.navigateToNoteItemThought(item: NoteItem) {
    val navigator = this ?: return
    navigator.navHelper.noteItemView(item)?.let { navigator.navigateSafely(it) }
}

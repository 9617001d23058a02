/*
 * Navigates to the item's view from navHelper, doing nothing when the navigator or the resolved
 * destination is null.
 */
package org.valnoria.gliv.ux.note.detail

import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.Navigator

internal suspend fun Navigator?.navigateToNoteItem(item: NoteItem) {
    val navigator = this ?: return
    navigator.navHelper.noteItemView(item)?.let { navigator.navigateSafely(it) }
}

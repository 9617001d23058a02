/*
 * A (NoteItem) -> Unit object that forwards each item unchanged to onItem.
 */
package org.valnoria.gliv.ux.note.edit

import org.valnoria.gliv.model.db.user.note.NoteItem

private class NoteItemCallback(private val onItem: (NoteItem) -> Unit) : (NoteItem) -> Unit {
    override fun invoke(item: NoteItem) {
        onItem(item)
    }
}

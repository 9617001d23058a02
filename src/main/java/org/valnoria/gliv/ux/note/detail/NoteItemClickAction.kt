/*
 * Binds a fixed note item to a callback, yielding a no-argument action that passes that item.
 */
package org.valnoria.gliv.ux.note.detail

import org.valnoria.gliv.model.db.user.note.NoteItem

class NoteItemClickAction(
    private val onClick: (NoteItem) -> Unit,
    private val item: NoteItem,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}

/*
 * Behaves identically to NoteItemClickAction, since invoking it calls the stored callback with the
 * stored item.
 */
package org.valnoria.gliv.ux.note.detail

import org.valnoria.gliv.model.db.user.note.NoteItem

class NoteItemClickActionAlt(
    private val onClick: (NoteItem) -> Unit,
    private val item: NoteItem,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}

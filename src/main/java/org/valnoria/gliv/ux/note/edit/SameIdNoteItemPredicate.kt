/*
 * Predicate that matches any note item whose id equals the captured item's id.
 */
package org.valnoria.gliv.ux.note.edit

import org.valnoria.gliv.model.db.user.note.NoteItem

class SameIdNoteItemPredicate(private val item: NoteItem) : (NoteItem) -> Boolean {
    override fun invoke(other: NoteItem) = other.id == item.id
}

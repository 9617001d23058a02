/*
 * Predicate that accepts note items whose type is reminder or step and rejects every other type.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.db.user.note.NoteItem

class ReminderOrStepFilter : (NoteItem) -> Boolean {
    override operator fun invoke(noteItem: NoteItem) =
        noteItem.type == NoteItem.Type.REMINDER || noteItem.type == NoteItem.Type.STEP
}

/*
 * Saves a note item and touches its note's timestamp, optionally replacing the item's completions
 * first.
 */
package org.valnoria.gliv.model.repository

import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.util.ext.now

internal suspend fun UserDatabase.noteItemSetTransaction(completions: List<Completion>?, item: NoteItem) {
    // A null list leaves the stored completions as they are. An empty list deletes them all and
    // saves none.
    completions?.let {
        completionDao().deleteByNoteItem(item.id)
        completionDao().save(*completions.toTypedArray())
    }
    noteItemDao().save(item)
    noteDao().touchNote(LocalDateTime.now(), item.noteId)
}

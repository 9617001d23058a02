/*
 * Replaces a note item's completions with the given list and touches its note, all in one user
 * transaction.
 */
package org.valnoria.gliv.model.repo

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.note.Completion

internal suspend fun NoteRepo.completionsSetWork(noteItemId: Uuid, completions: List<Completion>, noteId: Uuid, sync: Boolean) {
    dbManager.runUserTransaction {
        completionDao.deleteByNoteItem(noteItemId)
        completionDao.save(*completions.toTypedArray())
        noteDao.touchNote(noteId)
    }

    // The service is called only after the transaction has finished.
    if (sync) {
        noteService.noteUpdate(noteId.toString())
    }
}

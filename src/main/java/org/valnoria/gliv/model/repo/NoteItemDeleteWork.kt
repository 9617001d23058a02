/*
 * Deletes a note item and its type-specific data, and touches its note in one user transaction. It
 * then always sends a note update.
 */
package org.valnoria.gliv.model.repo

import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.model.db.note.NoteItem.Type

internal suspend fun NoteRepo.noteItemDeleteWork(noteItem: NoteItem) {
    dbManager.runUserTransaction {
        noteItemDao.delete(noteItem)
        // Circle items archive their share posts, image items delete their file if one exists, and
        // tag items drop the note's tags.
        when (noteItem.type) {
            Type.CIRCLES -> circleSharePostsArchive(noteItem)
            Type.IMAGE -> photoUtil.imageFile(noteItem)?.delete()
            Type.TAGS -> noteTagDao.deleteByNote(noteItem.noteId)
            else -> {}
        }

        noteDao.touchNote(noteItem.noteId)
    }

    noteService.noteUpdate(noteItem.noteId.toString())
}

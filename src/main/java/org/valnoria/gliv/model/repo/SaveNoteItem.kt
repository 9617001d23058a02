/*
 * Saves a note item in one user transaction, brings the note's tag rows in line first when the
 * item holds tags, and touches the note. When asked, it then notifies the note service.
 */
package org.valnoria.gliv.model.repo

import kotlinx.coroutines.coroutineScope
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.model.db.tag.NoteTag

suspend fun NoteRepo.noteItemSet(noteItem: NoteItem, sync: Boolean) = coroutineScope {
    dbManager.runUserTransaction {

        if (noteItem.type == NoteItem.Type.TAGS) {
            // Tags are matched by name alone. A name present in both sets is left untouched, even
            // if its map value differs. Null tags count as empty, which deletes every existing
            // tag.
            val existingTags = noteTagDao.findByNote(noteItem.noteId).map { it.name }
            (noteItem.tags ?: emptyMap()).let { tagsToSave ->
                existingTags.asSequence().filter { !tagsToSave.containsKey(it) }.forEach { noteTagDao.delete(NoteTag(it, noteItem.noteId)) }
                tagsToSave.asSequence().filter { !existingTags.contains(it.key) }.forEach { noteTagDao.save(NoteTag(it.key, noteItem.noteId, it.value)) }
            }
        }

        noteItem.let { noteItemDao.save(it) }
        noteDao.touchNote(noteItem.noteId)
    }
    // This call runs only after the transaction block has returned, outside it.
    if (sync) {
        noteService.noteUpdate(noteItem.noteId.toString())
    }
}

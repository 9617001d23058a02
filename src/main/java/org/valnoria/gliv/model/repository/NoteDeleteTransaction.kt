/*
 * Soft-deletes a note by marking it trashed and posting an analytics event named for its type. For
 * a goal it also turns each reflection into a THOUGHT and hands each step to noteDelete.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Uuid

internal suspend fun NoteRepo.noteDeleteTransaction(noteId: Uuid, noteType: NoteType) {
    // When no note is found, any leftover items for that id are still removed, and nothing else
    // runs.
    val note = noteGet(noteId, null) ?: run {
        dbManager.getDatabase().noteItemDao().deleteByNote(noteId)
        return
    }
    // An already trashed note returns early, so a repeated call posts no second event.
    if (note.trashed) return
    val eventName = when (noteType) {
        NoteType.IMPRESSION -> "Delete Thought"
        NoteType.GOAL -> "Delete Goal"
        NoteType.REFLECTION -> "Delete Reflection"
        NoteType.STEP -> "Delete Step"
    }
    analytics.postEvent(eventName)
    noteSet(note.copy(trashed = true))
    if (noteType == NoteType.GOAL) {
        // Each reflection keeps only the items whose reference isn't this goal's uuid, so the
        // converted note drops its links to the deleted goal.
        dbManager.getDatabase().noteDao().findReflections(noteId).forEach { note ->
            val noteItems = dbManager.getDatabase().noteItemDao().findByNote(note.id)
                .filter { it.reference != noteId.uuid }
            noteSet(
                note.copy(
                    type = NoteType.THOUGHT,
                ),
                items = noteItems,
            )
        }
        dbManager.getDatabase().noteDao().findSteps(noteId).forEach {
            noteDelete(
                noteId = it.id,
                noteType = NoteType.STEP,
            )
        }
    }
}

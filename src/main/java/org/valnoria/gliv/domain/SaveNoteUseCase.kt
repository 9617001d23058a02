package org.valnoria.gliv.domain

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.repository.NoteRepo

/**
 * Saves a changed note of the user's own (a goal or step whose completion was toggled) with its
 * current items. The flow emits true while saving and false when done; it saves nothing when the
 * note is not the user's or nothing changed.
 */
class SaveNoteUseCase
@Inject constructor(
    private val noteApi: NoteRepo,
) {
    operator fun invoke(isMine: Boolean, note: Note, updatedNote: Note): Flow<Boolean> = flow {
        if (isMine && note != updatedNote) {
            emit(true)
            noteApi.noteSet(updatedNote, true, noteApi.noteItemsGet(updatedNote.id, null))
            emit(false)
        }
    }
}

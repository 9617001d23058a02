package org.valnoria.gliv.domain

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * What LoadNoteUseCase loads for a detail screen (goal, step, reflection): the note and its items
 * as flows, the texts derived from it, and the delete action. A note without an owner name is the
 * user's own.
 */
class NoteDetailState(
    descriptionState: StateFlow<String>,
    noOwner: Boolean,
    deletedFlow: StateFlow<Boolean>,
    val noteId: Uuid,
    note: StateFlow<Note>,
    noteItems: StateFlow<List<NoteItem>>,
    showDateError: StateFlow<Boolean>,
    showDescription: StateFlow<Boolean>,
    target: StateFlow<LocalDate>,
    noteTitle: StateFlow<String>,
    deleteNote: (() -> Unit) -> Unit,
) {
    val descriptionFlow: StateFlow<String> = descriptionState
    val isMine: Boolean = noOwner
    val isDeletingFlow: StateFlow<Boolean> = deletedFlow
    val noteFlow: StateFlow<Note> = note
    val noteItemsFlow: StateFlow<List<NoteItem>> = noteItems
    val showDateErrorFlow: StateFlow<Boolean> = showDateError
    val showDescriptionFlow: StateFlow<Boolean> = showDescription
    val targetFlow: StateFlow<LocalDate> = target
    val titleFlow: StateFlow<String> = noteTitle
    val onNoteDelete: (() -> Unit) -> Unit = deleteNote
}

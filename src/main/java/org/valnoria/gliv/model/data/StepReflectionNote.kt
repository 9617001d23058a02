package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * A goal's step or reflection note being edited with the goal: the note, its items and their
 * completions.
 */
@Serializable
data class StepReflectionNote(
    val note: Note,
    val noteItems: List<NoteItem>,
    val completions: MutableMap<Uuid, List<Completion>>,
)

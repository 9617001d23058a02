package org.valnoria.gliv.model.db.user.note

/**
 * One step of a goal: the step's own note and its items.
 */
data class NoteGoalStep(
    val note: Note,
    val items: List<NoteItem> = emptyList(),
)

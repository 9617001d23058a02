package org.valnoria.gliv.ux.goal.list

import org.valnoria.gliv.model.data.StepPlus
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.db.user.note.Note

/**
 * A goal note with its steps and its items (as BaseGoalListViewModel pairs them).
 */
data class GoalItem(
    val note: Note,
    val steps: List<StepPlus>,
    val items: List<NoteItem>
)

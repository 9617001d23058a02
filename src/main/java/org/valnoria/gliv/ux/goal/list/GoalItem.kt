package org.valnoria.gliv.ux.goal.list

import org.valnoria.gliv.model.db.user.note.Note

/**
 * A goal note with its steps and nested child goals, forming a tree.
 */
data class GoalItem(
    val note: Note,
    val steps: ArrayList<NoteLine>,
    val items: ArrayList<GoalItem>
)

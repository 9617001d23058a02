/*
 * Callback that passes each note it receives to onToggleStepComplete on the shared
 * GoalDetailState.
 */
package org.valnoria.gliv.ux.goal.detail

import org.valnoria.gliv.model.db.user.note.Note

class GoalDetailStepToggleAction(
    private val state: GoalDetailState
) : (Note) -> Unit {
    override fun invoke(note: Note) {
        state.onToggleStepComplete(note)
    }
}

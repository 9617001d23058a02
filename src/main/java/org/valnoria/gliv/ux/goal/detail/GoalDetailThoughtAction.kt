/*
 * Adapts a (Uuid, Uuid) callback so it can be called with a ThoughtItem.
 */
package org.valnoria.gliv.ux.goal.detail

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.thought.main.ThoughtItem

class GoalDetailThoughtAction(
    private val function: (Uuid, Uuid) -> Unit,
    private val state: GoalDetailState
) : (ThoughtItem) -> Unit {
    override fun invoke(it: ThoughtItem) {
        // state.noteId is read at call time, so the thought's note id is paired with the current
        // noteId.
        function(Uuid(it.thought.note.id), Uuid(state.noteId))
    }
}

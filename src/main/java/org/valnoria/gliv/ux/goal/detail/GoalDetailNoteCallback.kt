/*
 * Zero-argument adapter that calls the captured (Note) -> Unit function with its bound note.
 */
package org.valnoria.gliv.ux.goal.detail

import org.valnoria.gliv.model.db.user.note.Note

class GoalDetailNoteCallback(
    private val function: (Note) -> Unit,
    private val note: Note
) : () -> Unit {
    override fun invoke() {
        function(note)
    }
}

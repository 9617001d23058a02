/*
 * Adapts a (Uuid, Uuid) callback so it can be called with a Note, wrapping stored ids as Uuid
 * values.
 */
package org.valnoria.gliv.ux.goal.detail

import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Note

class GoalDetailNoteUuidAction(
    private val function: (Uuid, Uuid) -> Unit,
    private val plus: NotePlus,
    private val noteId: String
) : (Note) -> Unit {
    /**
     * The passed note is ignored: the first id is plus.note.id and the second is the captured
     * noteId.
     */
    override fun invoke(note: Note) {
        function(Uuid(plus.note.id), Uuid(noteId))
    }
}

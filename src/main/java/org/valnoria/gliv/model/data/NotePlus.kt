package org.valnoria.gliv.model.data

import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteGoalStep
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.db.user.note.Tag

data class NotePlus(
    override val note: Note,
    val isNew: Boolean,
) : WithNote {
    /**
     * Filled after construction; not part of equals or hashCode, nor are items and steps.
     */
    var tag: Tag? = null

    val items = ArrayList<NoteItem>()

    val steps = ArrayList<NoteGoalStep>()

    /**
     * A goal counts as uncompleted while its completed value is null.
     */
    val isGoalUncompleted: Boolean
        get() = note.type == NoteType.GOAL && note.completed == null
}

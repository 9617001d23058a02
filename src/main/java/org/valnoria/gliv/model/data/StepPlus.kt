package org.valnoria.gliv.model.data

import org.valnoria.gliv.model.db.user.note.Note

/**
 * A goal's step note with the id, title and areas of growth of the goal it belongs to.
 */
data class StepPlus(
    val step: Note,
    val goalId: Uuid,
    val goalTitle: String,
    val goalSpiritual: Boolean?,
    val goalSocial: Boolean?,
    val goalIntellectual: Boolean?,
    val goalPhysical: Boolean?,
) {
    /** The step's note (as NotePlus.note is a goal's). */
    val note: Note get() = step
}

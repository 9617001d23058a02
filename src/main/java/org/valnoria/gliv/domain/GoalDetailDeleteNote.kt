/*
 * Deletes whichever note it is given, reflection or not, by handing that note and the view model
 * to the use case's deleteNoteUseCase.
 */
package org.valnoria.gliv.domain

import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.ux.goal.detail.GoalDetailViewModel

class GoalDetailDeleteNote(
    private val useCase: GoalDetailUseCase,
    private val model: GoalDetailViewModel,
) : (Note) -> Unit {
    override fun invoke(reflection: Note) {
        // Uses the delete use case's default callbacks
        useCase.deleteNoteUseCase(reflection, model)
    }
}

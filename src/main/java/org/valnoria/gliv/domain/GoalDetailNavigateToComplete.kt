/*
 * When invoked, it opens the goal completion screen for the loaded note through the view model,
 * passing the note's id and false as navigate's second argument.
 */
package org.valnoria.gliv.domain

import org.valnoria.gliv.ux.goal.complete.GoalCompleteRoute
import org.valnoria.gliv.ux.goal.detail.GoalDetailViewModel

class GoalDetailNavigateToComplete(
    private val model: GoalDetailViewModel,
    private val data: LoadNoteUseCase.NoteData,
) : () -> Unit {
    override fun invoke() {
        model.navigate(GoalCompleteRoute(data.noteId), false)
    }
}

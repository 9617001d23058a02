/*
 * When invoked, it opens the reflection editor for the loaded note, handing the note's id and
 * false to the view model's navigate.
 */
package org.valnoria.gliv.domain

import org.valnoria.gliv.ux.goal.detail.GoalDetailViewModel
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute

class GoalDetailReflectionEdit(
    private val model: GoalDetailViewModel,
    private val data: LoadNoteUseCase.NoteData,
) : () -> Unit {
    override fun invoke() {
        model.navigate(ReflectionEditRoute(data.noteId), false)
    }
}

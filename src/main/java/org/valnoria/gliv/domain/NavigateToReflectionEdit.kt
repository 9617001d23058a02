/*
 * Navigates to the reflection edit route for the note data's goal id when invoked as a screen
 * callback.
 */
package org.valnoria.gliv.domain

import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute
import org.valnoria.gliv.ux.goal.step.detail.StepDetailViewModel

class NavigateToReflectionEdit(private val model: StepDetailViewModel, private val data: LoadNoteUseCase.NoteData): (() -> Unit) {
    override fun invoke() {
        model.navigate(ReflectionEditRoute(data.goalId), false)
    }
}

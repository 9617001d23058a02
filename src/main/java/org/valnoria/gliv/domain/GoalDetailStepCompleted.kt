/*
 * Handles one step's completion by wrapping the step's completed value in a fresh flow. The
 * completable state use case then acts on that flow, with a celebrate callback that sets
 * completableBusyFlow to true. Afterwards the step is saved with the flow's value.
 */
package org.valnoria.gliv.domain

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.valnoria.gliv.model.db.user.note.Note

class GoalDetailStepCompleted(
    private val useCase: GoalDetailUseCase,
    private val scope: CoroutineScope,
    private val state: NoteDetailState,
    private val completableBusyFlow: MutableStateFlow<Boolean>,
    private val saveBusyFlow: MutableStateFlow<Boolean>,
) : (Note) -> Job {
    override fun invoke(step: Note): Job {
        val completedFlow = MutableStateFlow(step.completed)
        useCase.completableStateUseCase.invoke(
            noteId = step.id,
            completedFlow = completedFlow,
            scope = scope,
            onCelebrate = { completableBusyFlow.value = true },
        )
        // completedFlow.value is read only after the use case returns, so a change it makes
        // synchronously is saved and a later one is not. The returned Job is the save collection,
        // which writes each saving flag to saveBusyFlow.
        return useCase.saveNoteUseCase(
            isMine = state.isMine,
            note = step,
            updatedNote = step.copy(completed = completedFlow.value),
        ).onEach { saving -> saveBusyFlow.value = saving }
            .launchIn(scope)
    }
}

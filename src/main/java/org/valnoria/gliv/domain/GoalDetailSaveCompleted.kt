/*
 * Saves the current note with its completion taken from the completable state's flow, and mirrors
 * the save's progress into the busy flow.
 */
package org.valnoria.gliv.domain

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GoalDetailSaveCompleted(
    private val useCase: GoalDetailUseCase,
    private val state: NoteDetailState,
    private val completable: CompletableState,
    private val scope: CoroutineScope,
    private val saveBusyFlow: MutableStateFlow<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Both flows are read at call time. note is the unchanged value and updatedNote differs
        // only in completed, so the save use case gets the old and new versions. Each call
        // launches a new collection in scope.
        useCase.saveNoteUseCase(
            isMine = state.isMine,
            note = state.noteFlow.value,
            updatedNote = state.noteFlow.value.copy(completed = completable.completedFlow.value),
        ).onEach { saving -> saveBusyFlow.value = saving }
            .launchIn(scope)
    }
}

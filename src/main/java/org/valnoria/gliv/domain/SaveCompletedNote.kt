/*
 * Saves the current note with its completed flag taken from the completable state, and copies the
 * save flow's busy values into a shared busy flag.
 */
package org.valnoria.gliv.domain

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SaveCompletedNote(
    private val state: NoteDetailState,
    private val stepDetailUseCase: StepDetailUseCase,
    private val completableState: CompletableState,
    private val scope: CoroutineScope,
    private val isBusyFlow: MutableStateFlow<Boolean>
): (() -> Unit) {
    override fun invoke() {
        // The note and the completed value are read once, at the moment of invoking, so later
        // changes are not part of this save.
        val originalNoteItem = state.noteFlow.value
        // The returned flow runs in the given scope, and each Boolean it emits becomes the new
        // value of isBusyFlow.
        stepDetailUseCase.saveNoteUseCase(
            isMine = state.isMine,
            note = originalNoteItem,
            updatedNote = originalNoteItem.copy(
                completed = completableState.completedFlow.value
            )
        )
            .onEach { isBusy -> isBusyFlow.value = isBusy }
            .launchIn(scope)
    }
}

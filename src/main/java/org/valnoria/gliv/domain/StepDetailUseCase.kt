/*
 * Builds the step detail screen state on top of a loaded note: most flows pass through unchanged,
 * completion comes from a completable state over the note flow, and the step items and the goal
 * reference id and title are derived from the note items as state flows in the caller's scope. Two
 * flags are shared with the callbacks: showCompletionDialogFlow, raised through the completable
 * state and cleared on dismiss, and isBusyFlow, fed by the save that runs on stop.
 */
package org.valnoria.gliv.domain

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.util.ContextHolderImpl
import org.valnoria.gliv.util.appScope
import org.valnoria.gliv.ux.goal.step.detail.StepDetailState
import org.valnoria.gliv.ux.goal.step.detail.StepDetailViewModel
import org.valnoria.mobile.ext.stateInDefault

/**
 * The dependencies are public so that PostStepDetailScreen and SaveCompletedNote can reach
 * analytics and saveNoteUseCase through this instance.
 */
class StepDetailUseCase @Inject constructor(
    val analytics: Analytics,
    val completableStateUseCase: CompletableStateUseCase,
    val loadNoteUseCase: LoadNoteUseCase,
    val saveNoteUseCase: SaveNoteUseCase,
) {
    /**
     * Loads the step and builds its screen state: completing it raises the completion notice,
     * leaving the screen saves the completion, and the step's items leave out goal references.
     */
    operator fun invoke(
        data: LoadNoteUseCase.NoteData,
        model: StepDetailViewModel,
        scope: CoroutineScope,
        contextHolder: ContextHolderImpl,
    ): StepDetailState {
        val state = loadNoteUseCase(data, model, scope, contextHolder)
        // Starts false; SetBusyTrue, which is handed to the completable state, raises it.
        val showCompletionDialogFlow = MutableStateFlow(false)
        val completableState = completableStateUseCase(state.noteFlow, scope, SetBusyTrue(showCompletionDialogFlow))
        val isBusyFlow = MutableStateFlow(false)
        // Derived flows start as empty, MISSING_UUID or null until the note items are mapped.
        // onStop saves in appScope, not the screen scope, and onCompleteToggle waits for the
        // toggle's job if one is returned.
        return StepDetailState(
            completedFlow = completableState.completedFlow,
            descriptionFlow = state.descriptionFlow,
            isBusyFlow = isBusyFlow,
            isDeletingFlow = state.isDeletingFlow,
            isMine = state.isMine,
            noteId = state.noteId,
            noteItemsFlow = state.noteItemsFlow,
            showCompletionDialogFlow = showCompletionDialogFlow,
            showDateErrorFlow = state.showDateErrorFlow,
            showDescriptionFlow = state.showDescriptionFlow,
            stepItemsFlow = NonGoalReferenceItemsFlow(state.noteItemsFlow).stateInDefault(scope, emptyList()),
            targetFlow = state.targetFlow,
            titleFlow = state.titleFlow,
            onCompleteToggle = { scope.launch { completableState.onToggle()?.join() } },
            onDelete = state.onNoteDelete,
            onDismissCompleteNotice = SetBusyFalse(showCompletionDialogFlow),
            onReflect = { analytics.postEvent("Step Celebrate Reflect") },
            onStart = PostStepDetailScreen(this),
            onStop = SaveCompletedNote(state, this, completableState, appScope, isBusyFlow),
            goalReferenceIdFlow = state.noteItemsFlow.map { items -> items.goalReference()?.reference?.let { Uuid(it) } ?: MISSING_UUID }.stateInDefault(scope, MISSING_UUID),
            goalReferenceTitleFlow = state.noteItemsFlow.map { items -> items.goalReference()?.title }.stateInDefault(scope, null),
        )
    }

    /**
     * Only the first goal reference counts: with items [text, goal ref A, goal ref B], A supplies
     * both the id and the title.
     */
    private fun List<NoteItem>.goalReference() = firstOrNull { it.type == NoteItem.Type.REFERENCE && it.refType == NoteItem.RefType.GOAL }
}

/*
 * Builds the goal detail screen's state by turning route arguments into one NoteData, loading the
 * note through the goal detail use case and then deriving completion, area-of-growth, steps and
 * reflection flows from it. Each flow is collected in viewModelScope and starts as an empty list
 * where it holds a list. The context holder is filled when uiState runs and reset when the view
 * model is cleared. Two flags are shared between callbacks: the step-complete dialog flag and the
 * completing flag.
 */
package org.valnoria.gliv.ux.goal.detail

import android.content.Context

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.domain.GoalDetailEmphasisFlow
import org.valnoria.gliv.domain.GoalDetailUseCase
import org.valnoria.gliv.domain.LoadNoteUseCase
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.ContextHolderImpl
import org.valnoria.mobile.ext.stateInDefault

/**
 * Each call to uiState sets the context again and builds a new set of flows and callbacks.
 */
@HiltViewModel
class GoalDetailViewModel @Inject constructor(
    analytics: Analytics,
    val contextHolder: ContextHolderImpl,
    private val goalDetailUseCase: GoalDetailUseCase,
) : BaseViewModel(analytics, "") {

    /**
     * Resets the holder that uiState filled with a context once the view model is cleared.
     */
    override fun onCleared() {
        contextHolder.reset()
    }

    /**
     * The context is set before any use case runs because loadNoteUseCase and onShare both receive
     * the holder.
     */
    fun uiState(args: GoalDetailRoute, context: Context): GoalDetailState {
        contextHolder.set(context)

        // One NoteData is shared by the load, goal-completed and reflect calls and by the
        // reflection mapping, so all of them work on the same note and circle ids.
        val data = LoadNoteUseCase.NoteData(args.noteId, args.circleId, null, args.ownerName, args.isSummary)
        val isSummary = args.isSummary

        // The load happens first because the completable state and the area-of-growth flow both
        // read its noteFlow.
        val loadNoteState = goalDetailUseCase.loadNoteUseCase(data, this, viewModelScope, contextHolder)
        // The callback from onGoalCompleted is passed in here, and the state's completedFlow and
        // onToggle both come from the resulting object.
        val completableState = goalDetailUseCase.completableStateUseCase(
            loadNoteState.noteFlow,
            viewModelScope,
            goalDetailUseCase.onGoalCompleted(viewModel = this, data = data),
        )

        // Emits an empty list until the note flow yields emphases.
        val areaOfGrowthFlow = GoalDetailEmphasisFlow(loadNoteState.noteFlow)
            .stateInDefault(viewModelScope, emptyList())

        // The step-toggle callback receives this flag to set it, and onDismissStepComplete sets it
        // back to false.
        val showStepCompleteDialogFlow = MutableStateFlow(false)

        // Steps seen so far, kept across emissions of the steps flow
        val seenSteps = LinkedHashSet<NotePlus>()
        // seenSteps grows with every emission and is never cleared, so a step removed from a later
        // list stays in the set for the life of this call; equality of NotePlus decides
        // duplicates.
        val stepsFlow = goalDetailUseCase.noteApi.goalStepsFlow(args.circleId, args.noteId)
            .onEach { steps -> seenSteps.addAll(steps) }
            .stateInDefault(viewModelScope, emptyList())

        // Reflections are read straight from the note DAO by goal id and mapped to thought items
        // with the same NoteData.
        val reflectionsFlow = goalDetailUseCase.noteApi.dbManager.getDatabase().noteDao()
            .goalReflectionsFlow(args.noteId)
            .map { reflections -> goalDetailUseCase.toReflectionItems(reflections, data) }
            .stateInDefault(viewModelScope, emptyList())

        // Shared by onStop and onToggleStepComplete, but GoalDetailState does not keep it, so the
        // screen cannot read it.
        val isCompletingFlow = MutableStateFlow(false)

        // onToggleGoalComplete wraps completableState.onToggle in a lambda, so onToggle runs on
        // each tap rather than when the state is built.
        return GoalDetailState(
            areaOfGrowthFlow = areaOfGrowthFlow,
            completedFlow = completableState.completedFlow,
            descriptionFlow = loadNoteState.descriptionFlow,
            isCompletingFlow = isCompletingFlow,
            isDeletingFlow = loadNoteState.isDeletingFlow,
            isMine = loadNoteState.isMine,
            isSummary = isSummary,
            noteId = loadNoteState.noteId,
            noteItemsFlow = loadNoteState.noteItemsFlow,
            reflectionsFlow = reflectionsFlow,
            showDateErrorFlow = loadNoteState.showDateErrorFlow,
            showDescriptionFlow = loadNoteState.showDescriptionFlow,
            showStepCompleteDialogFlow = showStepCompleteDialogFlow,
            stepsFlow = stepsFlow,
            targetFlow = loadNoteState.targetFlow,
            titleFlow = loadNoteState.titleFlow,
            onDelete = loadNoteState.onNoteDelete,
            onDismissStepComplete = {
                showStepCompleteDialogFlow.value = false
            },
            onReflect = goalDetailUseCase.onReflect(viewModel = this, data = data),
            onReflectionDelete = goalDetailUseCase.onDeleteReflection(viewModel = this),
            onShare = goalDetailUseCase.onShare(loadNoteState = loadNoteState, viewModel = this, contextHolder = contextHolder),
            onStart = goalDetailUseCase.onStart(),
            onStop = goalDetailUseCase.onStop(
                loadNoteState = loadNoteState,
                completableState = completableState,
                scope = viewModelScope,
                isCompletingFlow = isCompletingFlow,
            ),
            onToggleGoalComplete = { completableState.onToggle() },
            onToggleStepComplete = goalDetailUseCase.onToggleStepComplete(
                scope = viewModelScope,
                loadNoteState = loadNoteState,
                showStepCompleteDialogFlow = showStepCompleteDialogFlow,
                isCompletingFlow = isCompletingFlow,
            ),
        )
    }
}

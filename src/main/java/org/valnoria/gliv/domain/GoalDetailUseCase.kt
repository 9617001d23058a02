package org.valnoria.gliv.domain

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.util.ContextHolderImpl
import org.valnoria.gliv.ux.goal.detail.GoalDetailViewModel
import org.valnoria.gliv.ux.thought.main.ThoughtItem

/**
 * Bundles the collaborators the goal detail screen needs so each small action class takes one
 * dependency.
 */
class GoalDetailUseCase @Inject constructor(
    val analytics: Analytics,
    val completableStateUseCase: CompletableStateUseCase,
    val deleteNoteUseCase: DeleteNoteUseCase,
    val loadNoteUseCase: LoadNoteUseCase,
    val noteApi: NoteRepo,
    val saveNoteUseCase: SaveNoteUseCase,
    val shareNoteUseCase: ShareNoteUseCase,
) {
    /** Celebrating a completed goal opens the completion screen. */
    fun onGoalCompleted(viewModel: GoalDetailViewModel, data: LoadNoteUseCase.NoteData): () -> Unit =
        GoalDetailNavigateToComplete(viewModel, data)

    fun onReflect(viewModel: GoalDetailViewModel, data: LoadNoteUseCase.NoteData): () -> Unit =
        GoalDetailReflectionEdit(viewModel, data)

    /** The reflection is read by id, then deleted through the confirm dialog of deleteNoteUseCase. */
    fun onDeleteReflection(viewModel: GoalDetailViewModel): (Uuid) -> Unit = { reflectionId ->
        viewModel.viewModelScope.launch {
            noteApi.noteGet(reflectionId, null)?.let { GoalDetailDeleteNote(this@GoalDetailUseCase, viewModel)(it) }
        }
    }

    fun onShare(loadNoteState: NoteDetailState, viewModel: GoalDetailViewModel, contextHolder: ContextHolderImpl): () -> Unit =
        { GoalDetailShareNote(this, loadNoteState, viewModel, contextHolder)(false) }

    fun onStart(): () -> Unit = GoalDetailPostScreen(this)

    /** Leaving the screen saves the goal's completion as toggled. */
    fun onStop(
        loadNoteState: NoteDetailState,
        completableState: CompletableState,
        scope: CoroutineScope,
        isCompletingFlow: MutableStateFlow<Boolean>,
    ): () -> Unit = { GoalDetailSaveCompleted(this, loadNoteState, completableState, scope, isCompletingFlow)() }

    /** A completed step raises the step completion dialog; the save runs while isCompletingFlow is true. */
    fun onToggleStepComplete(
        scope: CoroutineScope,
        loadNoteState: NoteDetailState,
        showStepCompleteDialogFlow: MutableStateFlow<Boolean>,
        isCompletingFlow: MutableStateFlow<Boolean>,
    ): (NotePlus, Boolean) -> Unit = { step, _ ->
        GoalDetailStepCompleted(this, scope, loadNoteState, showStepCompleteDialogFlow, isCompletingFlow)(step.note)
    }

    /** Each reflection with its items read anew, as a thought item without occurrence. */
    suspend fun toReflectionItems(reflections: List<NotePlus>, data: LoadNoteUseCase.NoteData): List<ThoughtItem> =
        reflections.map { notePlus ->
            notePlus.items.clear()
            notePlus.items.addAll(noteApi.noteItemsGet(notePlus.note.id, data.circleId))
            ThoughtItem(notePlus, null)
        }
}

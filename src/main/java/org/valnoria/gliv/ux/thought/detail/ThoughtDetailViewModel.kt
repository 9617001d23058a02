package org.valnoria.gliv.ux.thought.detail

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.domain.LoadNoteUseCase
import org.valnoria.gliv.domain.ThoughtDetailUseCase
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.ContextHolderImpl

@HiltViewModel
class ThoughtDetailViewModel @Inject constructor(
    analytics: Analytics,
    val contextHolder: ContextHolderImpl,
    private val thoughtDetailUseCase: ThoughtDetailUseCase,
) : BaseViewModel(analytics, "") {

    /** The state uiState last built; ThoughtHomeScreen reads its note when the detail closes. */
    var thought: ThoughtDetailState? = null
        private set

    /** Runs the delete of a note marked for it in the app scope, as DeleteNoteUseCase does, so it outlives the detail. */
    fun deleteWhenFinished(thought: ThoughtDetailState? = this.thought) {
        val note = thought?.note?.takeIf { it.isMarkedForArchiveOrDelete } ?: return
        thoughtDetailUseCase.loadNoteUseCase.deleteNoteUseCase.appScope.launch {
            thoughtDetailUseCase.noteApi.noteDelete(note.id, note.type ?: NoteType.THOUGHT)
        }
    }

    override fun onCleared() {
        contextHolder.reset()
    }

    fun uiState(
        args: ThoughtDetailRoute,
        context: Context,
        navController: NavController?,
    ): ThoughtDetailState {

        // The context is held until onCleared resets it, so it has to be set before the use case
        // below is built.
        contextHolder.set(context)
        val (noteId, circleId, ownerName) = args

        val loadNoteUseCaseData = LoadNoteUseCase.NoteData(
            noteId = noteId,
            circleId = circleId,
            ownerName = ownerName,
        )

        // The state is built on every call, so a later context or back stack entry replaces the
        // earlier one.
        return thoughtDetailUseCase(loadNoteUseCaseData, this, viewModelScope, contextHolder).also { state ->
            thought = state
            // Pick up results left on the current back stack entry
            navController?.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
                state.onSavedStateHandle(savedStateHandle)
            }
        }
    }
}

/** A note is marked once NoteRepo.noteDelete has trashed it (archived remotely). */
val Note.isMarkedForArchiveOrDelete: Boolean get() = trashed

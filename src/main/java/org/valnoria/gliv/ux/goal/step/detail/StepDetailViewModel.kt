/*
 * A Hilt-injected view model that builds the step detail screen's state by delegating to
 * StepDetailUseCase. It stores the screen's Context in a holder for that call and resets the
 * holder when the view model is cleared.
 */
package org.valnoria.gliv.ux.goal.step.detail

import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.domain.LoadNoteUseCase
import org.valnoria.gliv.domain.StepDetailUseCase
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.ContextHolderImpl

@HiltViewModel
class StepDetailViewModel @Inject constructor(
    analytics: Analytics,
    val contextHolder: ContextHolderImpl,
    val stepDetailUseCase: StepDetailUseCase,
) : BaseViewModel(analytics, "") {

    override fun onCleared() {
        contextHolder.reset()
    }

    fun uiState(args: StepDetailRoute, context: Context): StepDetailState {
        // Set before the use case call, which receives the same holder.
        contextHolder.set(context)
        val data = LoadNoteUseCase.NoteData(noteId = args.noteId, goalId = args.goalId)
        // Passing viewModelScope ties any work the use case launches to this view model, so that
        // work is cancelled on clear.
        return stepDetailUseCase(data, this@StepDetailViewModel, viewModelScope, contextHolder)
    }
}

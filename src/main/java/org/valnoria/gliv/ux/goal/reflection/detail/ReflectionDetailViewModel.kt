/*
 * Turns route arguments into a ReflectionDetailState by asking ReflectionDetailUseCase to load the
 * note. It then copies the returned delegate's flows and flags into the state, alongside callbacks
 * built by the use case. The context holder is filled on each uiState call, handed to the load and
 * share calls, and reset in onCleared.
 */
package org.valnoria.gliv.ux.goal.reflection.detail

import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.domain.LoadNoteUseCase
import org.valnoria.gliv.domain.ReflectionDetailUseCase
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.ContextHolderImpl

@HiltViewModel
class ReflectionDetailViewModel @Inject constructor(
    analytics: Analytics,
    val contextHolder: ContextHolderImpl,
    private val reflectionDetailUseCase: ReflectionDetailUseCase,
) : BaseViewModel(analytics, "") {

    /**
     * Drops the context stored by uiState once the view model is discarded.
     */
    override fun onCleared() {
        contextHolder.reset()
    }

    fun uiState(
        args: ReflectionDetailRoute,
        context: Context,
    ): ReflectionDetailState {
        // Set before loadNote so that the holder passed to loadNote and shareForView already
        // carries this context.
        contextHolder.set(context)

        val noteDelegate = reflectionDetailUseCase.loadNote(
            data = LoadNoteUseCase.NoteData(
                noteId = args.noteId,
                circleId = args.circleId,
                ownerName = args.ownerName,
            ),
            viewModel = this,
            scope = viewModelScope,
            contextHolder = contextHolder,
        )

        // onShare and onStart are built by the use case and can be null. onDelete is taken
        // directly from the delegate.
        return ReflectionDetailState(
            noteId = noteDelegate.noteId,
            noteItemsFlow = noteDelegate.noteItemsFlow,
            titleFlow = noteDelegate.titleFlow,
            descriptionFlow = noteDelegate.descriptionFlow,
            showDescriptionFlow = noteDelegate.showDescriptionFlow,
            isMine = noteDelegate.isMine,
            onShare = reflectionDetailUseCase.shareForView(noteDelegate, this, contextHolder),
            isDeletingFlow = noteDelegate.isDeletingFlow,
            onDelete = noteDelegate.onNoteDelete,
            onStart = reflectionDetailUseCase.getStartViewCallback(noteDelegate),
        )
    }
}

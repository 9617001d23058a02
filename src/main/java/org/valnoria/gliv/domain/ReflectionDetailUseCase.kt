package org.valnoria.gliv.domain

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.ContextHolderImpl

/**
 * The use cases a reflection detail screen needs: loading the reflection, sharing it and
 * reporting the screen view (under the name of ReflectionDetailCompose's screen).
 */
class ReflectionDetailUseCase @Inject constructor(
    val analytics: Analytics,
    val loadNoteUseCase: LoadNoteUseCase,
    val shareNoteUseCase: ShareNoteUseCase,
) {
    fun loadNote(
        data: LoadNoteUseCase.NoteData,
        viewModel: BaseViewModel,
        scope: CoroutineScope,
        contextHolder: ContextHolderImpl,
    ): NoteDetailState = loadNoteUseCase(data, viewModel, scope, contextHolder)

    /** Shares the reflection as currently loaded, with its items. */
    fun shareForView(state: NoteDetailState, viewModel: BaseViewModel, contextHolder: ContextHolderImpl): () -> Unit = {
        shareNoteUseCase(state.noteFlow.value, state.noteItemsFlow.value, false, viewModel, contextHolder)
    }

    fun getStartViewCallback(state: NoteDetailState): () -> Unit = {
        analytics.postScreen("Reflection Details")
    }
}

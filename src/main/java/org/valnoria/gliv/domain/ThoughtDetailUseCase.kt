/*
 * Turns the note state from LoadNoteUseCase into the thought screen's state. The caller's scope
 * runs every flow made here: the tag lookup that follows the note, the mapped creation date and
 * all-day flows, and the save started after a collection pick. All of them stop when that scope is
 * cancelled. A picked collection shows at once through selectedTagFlow and is then written to the
 * stored note.
 */
package org.valnoria.gliv.domain

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.db.user.note.Tag
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.ContextHolderImpl
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailState
import org.valnoria.mobile.ext.stateInDefault

/**
 * The use cases a thought detail screen needs, as ReflectionDetailUseCase has them for a reflection: the note
 * loaded by LoadNoteUseCase, its collection (tag), sharing, a collection picked on AddToCollection
 * (ChangeTagUseCase) and the screen view (under ThoughtDetailCompose's screen name).
 */
class ThoughtDetailUseCase @Inject constructor(
    val analytics: Analytics,
    val loadNoteUseCase: LoadNoteUseCase,
    val shareNoteUseCase: ShareNoteUseCase,
    val changeTagUseCase: ChangeTagUseCase,
    val noteApi: NoteRepo,
) {
    operator fun invoke(
        data: LoadNoteUseCase.NoteData,
        viewModel: BaseViewModel,
        scope: CoroutineScope,
        contextHolder: ContextHolderImpl,
    ): ThoughtDetailState {
        val state = loadNoteUseCase(data, viewModel, scope, contextHolder)
        // Null until the note's first emission is handled, and null again whenever the note has no
        // tagId.
        val selectedTagFlow = MutableStateFlow<Tag?>(null)
        // Each note emission sets the selected tag again from noteApi.tagGet, so the flow follows
        // the stored tagId as well as picks.
        state.noteFlow
            .onEach { note -> selectedTagFlow.value = note.tagId?.let { noteApi.tagGet(it) } }
            .launchIn(scope)

        // The mapped flows start from the note's current values, so they hold a value before the
        // mapping first collects; isChangedFlow stays false.
        return ThoughtDetailState(
            creationDateFlow = state.noteFlow.map { it.creationDate }.stateInDefault(scope, state.noteFlow.value.creationDate),
            descriptionFlow = state.descriptionFlow,
            isAllDayFlow = state.noteFlow.map { it.isAllDay }.stateInDefault(scope, state.noteFlow.value.isAllDay),
            isChangedFlow = MutableStateFlow(false),
            isDeletingFlow = state.isDeletingFlow,
            isMine = state.isMine,
            noteId = state.noteId,
            noteFlow = state.noteFlow,
            noteItemsFlow = state.noteItemsFlow,
            selectedTagFlow = selectedTagFlow,
            showDescriptionFlow = state.showDescriptionFlow,
            titleFlow = state.titleFlow,
            onDelete = state.onNoteDelete,
            onSavedStateHandle = { handle ->
                changeTagUseCase(handle) { tag ->
                    selectedTagFlow.value = tag
                    // The note is read again from the repo in data's circle, not taken from
                    // noteFlow; if none is found, nothing is saved. A null tag saves tagId as
                    // null.
                    scope.launch { noteApi.noteGet(state.noteId, data.circleId)?.let { noteApi.noteSet(it.copy(tagId = tag?.id), true, noteApi.noteItemsGet(it.id, data.circleId)) } }
                }
            },
            onShare = { shareNoteUseCase(state.noteFlow.value, state.noteItemsFlow.value, false, viewModel, contextHolder) },
            onStart = { analytics.postScreen("Thought Detail") },
            onStop = {},
        )
    }
}

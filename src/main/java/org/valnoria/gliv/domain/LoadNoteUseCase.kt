/*
 * Builds the live state for one note's detail screen from the note and item flows of NoteRepo.
 * Each note emission is copied into separate MutableStateFlows for description, title, date and
 * flags. Item lists are combined with the note, filtered and given goal titles, then published.
 * Both pipelines run in the caller's scope and last as long as it does. The result hands out
 * read-only views of the state along with a delete callback.
 */
package org.valnoria.gliv.domain

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.ContextHolderImpl
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault

class LoadNoteUseCase @Inject constructor(
    val noteApi: NoteRepo,
    val deleteNoteUseCase: DeleteNoteUseCase,
) {
    operator fun invoke(data: NoteData, model: BaseViewModel, scope: CoroutineScope, stringGetter: ContextHolderImpl): NoteDetailState {
        // A placeholder holding only the id. It is emitted when the repo yields null and is also
        // the initial value of noteFlow, and the date check tells it apart by identity.
        val failedNote = Note(data.noteId)
        val descriptionState = MutableStateFlow("")
        val dateErrorState = MutableStateFlow(false)
        val descriptionErrorState = MutableStateFlow(false)
        val titleState = MutableStateFlow("")
        val targetDateState = MutableStateFlow(LocalDate.now())
        val deletedState = MutableStateFlow(false)
        val noteItemsState = MutableStateFlow<List<NoteItem>>(listOf())

        val noteFlow = noteApi.noteFlow(data.noteId, data.circleId)
            .map { it ?: failedNote }
            .onEach { note ->
                descriptionState.value = note.text.orEmpty()
                // A loaded note's missing target date raises the date error (a note not found, the
                // placeholder, does not), while the shown date falls back to today.
                dateErrorState.value = note !== failedNote && note.targetDate == null
                // True whenever the loaded text is non-blank; it is exposed as showDescription.
                descriptionErrorState.value = descriptionState.value.isNotBlank()
                // A null or blank title shows the localized missing-title string, read from the
                // context current at each emission.
                titleState.value = note.title
                    ?.takeIf { it.isNotBlank() }
                    ?: stringGetter.contextFlow.value.getString(R.string.thought_missing_title)
                targetDateState.value = note.targetDate ?: LocalDate.now()
            }
            .stateInDefault(scope, failedNote)

        val noteItemsFlow = noteApi.noteItemsFlow(data.noteId, data.circleId)

        // Runs again whenever either the items or the note change. Reminder items are dropped only
        // once the note has a completed value; with completed null, every item is kept.
        noteItemsFlow.combine(noteFlow) { itemList, note ->
            val finalItemList =
                itemList.filter { if (note.completed == null) true else it.type != NoteItem.Type.REMINDER }

            finalItemList.forEach { noteItem ->
                if (noteItem.refType == NoteItem.RefType.GOAL) {
                    noteItem.reference?.let {
                        // Looked up on every combine run for each goal-referenced item, with the
                        // reference string wrapped as a Uuid; a missing goal shows as an empty
                        // title.
                        val goalTitle = noteApi.noteGet(Uuid(it), data.circleId)
                        // Sets displayTitle in place before the list is published in noteItemsState,
                        // so collectors receive the titles with the list.
                        noteItem.displayTitle = goalTitle?.title.preferEmpty()
                    }
                }
            }

            noteItemsState.value = finalItemList
        }.launchIn(scope)

        // Reads noteFlow.value only when called, so before the first load it passes the
        // placeholder. On confirm, deletedState flips before onDeleted is invoked.
        fun deleteNote(onDeleted: () -> Unit) {
            deleteNoteUseCase(
                note = noteFlow.value,
                navigation = model,
                onConfirm = {
                    deletedState.value = true
                },
                onDeleted = onDeleted
            )
        }

        return NoteDetailState(
            descriptionState = descriptionState,
            noOwner = data.ownerName == null,
            deletedFlow = deletedState,
            noteId = data.noteId,
            note = noteFlow,
            noteItems = noteItemsState.asStateFlow(),
            showDateError = dateErrorState.asStateFlow(),
            showDescription = descriptionErrorState.asStateFlow(),
            target = targetDateState.asStateFlow(),
            noteTitle = titleState.asStateFlow(),
            deleteNote = ::deleteNote,
        )
    }

    /**
     * circleId goes into every repo call, and a null ownerName sets noOwner.
     */
    data class NoteData(
        val noteId: Uuid,
        val circleId: Uuid? = null,
        val goalId: Uuid? = null,
        val ownerName: String? = null,
        val isSummary : Boolean = false
    )
}

/*
 * Edits a goal step by extending the generic note editor with a target date and a reference to its
 * goal. The step is either loaded by the base editor or supplied as a StepReflectionNote object
 * fetched from NavHelper. This class overrides load, bind, newNote, build and commit to add the
 * target date. The date is kept as an ISO string under the "target" key of the SavedStateHandle
 * and exposed as a LocalDate flow. On commit, the step is saved through the base class, or, when
 * resultSavedStateHandle is set, it is written as JSON into that handle under "stepAdd" or
 * "stepUpdate".
 */
package org.valnoria.gliv.ux.goal.step.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.LocalDate
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.data.StepReflectionNote
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.model.repository.UserPrefsRepo
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.ext.getMutableStateFlow
import org.valnoria.gliv.util.ext.getString
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.toLocalDate
import org.valnoria.gliv.ux.note.edit.NoteEditViewModel
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class StepEditViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope val appScope: CoroutineScope,
    @DefaultDispatcher override val defaultDispatcher: CoroutineDispatcher,
    navHelper: NavHelper,
    noteRepo: NoteRepo,
    photoUtil: PhotoUtil,
    remoteConfig: RemoteConfig,
    savedStateHandle: SavedStateHandle,
    userPrefsRepo: UserPrefsRepo,
) : NoteEditViewModel(
    analytics = analytics,
    navHelper = navHelper,
    noteApi = noteRepo,
    photoUtil = photoUtil,
    remoteConfig = remoteConfig,
    savedStateHandle = savedStateHandle,
    tag = "Add Edit Step",
    userPrefsApi = userPrefsRepo,
) {

    // When set, the edited step is handed back through this handle instead of being saved directly
    var resultSavedStateHandle: SavedStateHandle? = null

    /**
     * Looks up the "dataId" argument and asks NavHelper for the matching object, passing an empty
     * id when the argument is absent; the step is null when NavHelper returns nothing.
     */
    val stepArg: StepReflectionNote? = savedStateHandle.getString("dataId")
        .let { navHelper.getData(it ?: "") as StepReflectionNote? }
    /**
     * A step counts as new only if the base editor thinks so and no object was handed in, so
     * editing an unsaved step passed by object still commits as "stepUpdate".
     */
    override val isNew: Boolean = super.isNew && stepArg.run { this == null }

    /**
     * The target date is stored as a string and defaults to today's date.
     */
    private val _targetFlow = savedStateHandle.getMutableStateFlow("target", LocalDate.now().toString(), viewModelScope)
    /**
     * A string that fails to parse falls back to today's date.
     */
    val targetFlow = _targetFlow
        .map { it.toLocalDate() ?: LocalDate.now() }
        .stateInDefault(viewModelScope, LocalDate.now())

    /**
     * Any edit rebuilds the note and compares it, its items and its completions with the
     * originals. Undoing an edit therefore makes the result false again.
     */
    private val isChangedFlow = combine(titleFlow, detailFlow, targetFlow, noteItemsFlow, completionsFlow, { title, detail, targetDate, newNoteItems, newCompletions ->
        val newNote = build()
        Logger.v("Same note: ${newNote == originalNote}, same items ${newNoteItems == originalItems}, same completions ${newCompletions == originalCompletions}")
        newNote != originalNote || newNoteItems != originalItems || newCompletions != originalCompletions
    }).onEach { isChanged = it }

    /**
     * Saving is allowed only with a non-blank title and at least one change. A title of only
     * spaces gives false even when other fields were edited.
     */
    override val canSaveFlow = combine(titleFlow, isChangedFlow) { title, isChanged -> title.isNotBlank() && isChanged }.stateInDefault(viewModelScope, false)

    init {
        reset()
    }

    override suspend fun load() {
        if (stepArg == null) {
            super.load()
        } else {
            // For a step passed by object, the originals come from that object instead of the
            // repository. Its id, if any, is recorded under "noteId".
            originalNote = stepArg.note
            originalItems = stepArg.noteItems
            originalCompletions = stepArg.completions
            originalNote.id?.let { savedStateHandle["noteId"] = it }
        }
    }

    override fun bind() {
        super.bind()
        // A step without a target date shows today's date.
        _targetFlow.value = originalNote.targetDate?.toString() ?: LocalDate.now().toString()
    }

    override suspend fun newNote(): Note {
        // A new note is typed STEP and takes the current target date.
        val newNote = super.newNote().copy(type = NoteType.STEP, targetDate = _targetFlow.value.toLocalDate())
        // Adds a reference item to the goal named by "goalId", with the title taken from a
        // repository lookup. If "goalId" is missing, both the title and the reference are null.
        noteItemAdd(
            NoteItem(
                noteId = newNote.id,
                type = NoteItem.Type.REFERENCE,
                title = savedStateHandle.getString("goalId")?.let { goalId ->
                    noteApi.noteGet(goalId.getUuid(), null)?.title
                },
                reference = savedStateHandle.getString("goalId"),
                refType = NoteItem.RefType.GOAL,
            )
        )
        return newNote
    }

    override fun build(): Note {
        // The target date always comes from the flow, overriding whatever the base build produced.
        return super.build().copy(targetDate = _targetFlow.value.toLocalDate())
    }

    override suspend fun commit() {
        // Copies the property into a local value so the null check holds for the rest of the
        // method.
        val resultSavedStateHandle = resultSavedStateHandle
        if (resultSavedStateHandle == null) {
            super.commit()
        } else {
            delay(250)
            val stepReflectionNote = StepReflectionNote(
                note = build(),
                noteItems = noteItemsStateFlow.value,
                completions = _completionsFlow.value,
            )
            // Only new steps post the "New Step" analytics event.
            if (isNew) {
                resultSavedStateHandle["stepAdd"] = Json.encodeToString(stepReflectionNote)
                analytics.postEvent("New Step")
            } else {
                resultSavedStateHandle["stepUpdate"] = Json.encodeToString(stepReflectionNote)
            }
        }
    }

    /**
     * Stores the date as a string, so targetFlow re-parses it and the change check runs again.
     */
    fun onTargetUpdate(date: LocalDate) {
        _targetFlow.value = date.toString()
    }
}

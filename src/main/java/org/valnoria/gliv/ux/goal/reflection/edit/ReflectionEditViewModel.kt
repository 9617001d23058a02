/*
 * Edits a reflection note on top of the shared note editor. It adds a creation date-time, an
 * all-day flag kept in the saved state, and a link to a goal taken from the navigation route. The
 * route decides whether the screen creates or edits a note: newNote() marks the note as a
 * reflection and attaches a goal reference item, and load() copies the stored creation date into
 * dateCreatedFlow. build() adds the creation date, all-day flag and selected tag to the base note,
 * and canSaveFlow compares that result with the original to report unsaved changes.
 */
package org.valnoria.gliv.ux.goal.reflection.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.model.repository.UserPrefsRepo
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.ext.getMutableStateFlow
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.gliv.ux.note.edit.NoteEditViewModel
import org.valnoria.mobile.ext.stateInDefault
import co.touchlab.kermit.Logger

@HiltViewModel
class ReflectionEditViewModel @Inject constructor(
    analytics: Analytics,
    @DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
    navHelper: NavHelper,
    repo: NoteRepo,
    photoUtil: PhotoUtil,
    remoteConfig: RemoteConfig,
    savedStateHandle: SavedStateHandle,
    userPrefsRepo: UserPrefsRepo,
) : NoteEditViewModel(
    analytics = analytics,
    navHelper = navHelper,
    noteApi = repo,
    photoUtil = photoUtil,
    remoteConfig = remoteConfig,
    savedStateHandle = savedStateHandle,
    tag = "Add Edit Reflection",
    userPrefsApi = userPrefsRepo,
) {
    override val defaultDispatcher: CoroutineDispatcher = defaultDispatcher

    /**
     * Starts at the current time; for an existing note load() replaces it with the stored creation
     * date, so only new notes keep this value.
     */
    val dateCreatedFlow = MutableStateFlow(LocalDateTime.now())

    /**
     * Stored in the SavedStateHandle under "isAllDay", so the flag survives process recreation; it
     * starts as false.
     */
    private val _isAllDayFlow = savedStateHandle.getMutableStateFlow(key = "isAllDay", initialValue = false, scope = viewModelScope)
    val isAllDayFlow: StateFlow<Boolean> = _isAllDayFlow.asStateFlow()

    private val route = savedStateHandle.toRoute<ReflectionEditRoute>(NavTypeMap)
    /**
     * A null noteId in the route means the screen is creating a note.
     */
    private val isNewNote = route.noteId == null
    val goalId = route.goalId

    /**
     * Re-evaluates whenever any of the five flows emits, and build() reads the current values
     * itself. The result is also copied into isChanged, and the flow holds false until the first
     * combination runs.
     */
    override val canSaveFlow: StateFlow<Boolean> = combine(
        titleFlow,
        detailFlow,
        noteItemsFlow,
        completionsFlow,
        dateCreatedFlow,
    ) { title, detail, items, completions, timeCreated ->
        val newNote = build()
        Logger.v { "Same note: ${newNote == originalNote}, same items ${items == originalItems}, same completions ${completions == originalCompletions}" }
        newNote != originalNote || items != originalItems || completions != originalCompletions || timeCreated != originalNote.creationDate
    }
        .onEach { isChanged = it }
        .stateInDefault(viewModelScope, false)

    override suspend fun newNote(): Note =
        super.newNote()
            .copy(
                type = NoteType.REFLECTION,
            ).also {
                // Null when there is no goalId or no note is found for it.
                val goalName = goalId?.let { noteApi.noteGet(it, null)?.title }
                // Without a goal the reference points at the literal "null" id
                noteItemAdd(NoteItem(noteId = it.id, type = NoteItem.Type.REFERENCE, title = goalName, reference = (goalId ?: Uuid("null")).uuid, refType = NoteItem.RefType.GOAL))
            }

    override suspend fun commit() {
        super.commit()
    }

    override fun build(): Note =
        super.build().copy(
            creationDate = dateCreatedFlow.value,
            isAllDay = isAllDayFlow.value,
            tagId = selectedTagFlow.value?.id,
        )

    override val isNew: Boolean get() = isNewNote

    /** A date picked on the screen replaces the day of the creation date and keeps its time. */
    fun dateSet(date: LocalDate) {
        // For example, if the current value is some day at 14:30, picking day D gives D at 14:30.
        dateCreatedFlow.value = LocalDateTime(date, dateCreatedFlow.value.time)
    }

    override suspend fun load() {
        super.load()

        // After the base load, originalNote holds the stored note, so copying its date keeps the
        // date check in canSaveFlow from reporting a change.
        dateCreatedFlow.value = originalNote.creationDate
    }

    init {
        // Placed last because Kotlin runs initializers in declaration order, so every property
        // above is set before reset() runs.
        reset()
    }
}

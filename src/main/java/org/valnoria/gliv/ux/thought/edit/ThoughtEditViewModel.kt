/*
 * Runs the thought edit screen on top of NoteEditViewModel, adding a creation date-time, an
 * all-day flag and a selected tag. The route read from saved state gives an optional tag id and
 * whether to start with a photo. bind copies the stored note's tag, creation date and all-day flag
 * into state flows. Edits to title, detail, items, tag, all-day flag or date start a comparison of
 * build() with the original note. canSaveFlow allows saving only when there is content and
 * something has changed.
 */
package org.valnoria.gliv.ux.thought.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.domain.ChangeTagUseCase
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.config.RemoteConfig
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

@HiltViewModel
class ThoughtEditViewModel @Inject constructor(
    analytics: Analytics,
    @DefaultDispatcher override val defaultDispatcher: CoroutineDispatcher,
    handleTagUseCase: ChangeTagUseCase,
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
    tag = "",
    userPrefsApi = userPrefsRepo,
) {

    private val handleTagUseCase = handleTagUseCase

    private val route = savedStateHandle.toRoute<ThoughtEditRoute>(NavTypeMap)

    private val tagIdArg: Uuid? = route.tagId

    /**
     * Starts at the current time, and bind replaces it with the original note's creation date once
     * it runs.
     */
    internal val _dateCreatedFlow: MutableStateFlow<LocalDateTime> = MutableStateFlow(LocalDateTime.now())
    val dateCreatedFlow: StateFlow<LocalDateTime> = _dateCreatedFlow

    /**
     * Backed by the saved state key "isAllDay" with false as the default, but bind overwrites it
     * with the note's own flag.
     */
    private val _isAllDayFlow: MutableStateFlow<Boolean> = savedStateHandle.getMutableStateFlow(key = "isAllDay", initialValue = false, scope = viewModelScope)
    val isAllDayFlow = _isAllDayFlow.asStateFlow()

    val startWithPhotoFlow = MutableStateFlow(route.startWithPhoto)

    // Compares the edited thought and its items with the originals and records the result in isChanged
    private val isChangedFlow = combine(titleFlow, detailFlow, isAllDayFlow, selectedTagFlow, combine(noteItemsFlow, dateCreatedFlow) { noteItems, _ -> noteItems }) { _, _, _, _, noteItems ->
        val sameThought = build() == originalNote
        val sameItems = noteItems == originalItems
        Logger.v { "Same thought: $sameThought, same items $sameItems" }
        !sameThought || !sameItems
    }
        .onEach { isChanged = it }

    /**
     * REFERENCE and CIRCLES items do not count as content. A thought with a blank title and detail
     * and only a reference item cannot be saved, even when it has changed.
     */
    override val canSaveFlow: StateFlow<Boolean> = combine(titleFlow, detailFlow, noteItemsFlow.map { noteItems -> noteItems.filterNot { it.type == NoteItem.Type.REFERENCE || it.type == NoteItem.Type.CIRCLES } }, isChangedFlow) { title, detail, noteItems, isChanged ->
        (title.isNotBlank() || detail.isNotBlank() || noteItems.isNotEmpty()) && isChanged
    }
        .stateInDefault(viewModelScope, false)

    init {
        analytics.postScreen(if (isNew) "Add Edit Thought" else "Edit Thought")
        reset()
    }

    /**
     * A tag chosen on another screen and handed back through saved state replaces the selected
     * tag.
     */
    override fun onResume(savedStateHandle: SavedStateHandle) {
        super.onResume(savedStateHandle)

        handleTagUseCase.invoke(savedStateHandle) { _selectedTagFlow.value = it }
    }

    override fun bind() {
        super.bind()

        viewModelScope.launch {
            // A tag id from the route takes priority over the note's stored tag. With neither, the
            // selection becomes null.
            _selectedTagFlow.value = (tagIdArg ?: originalNote.tagId)?.let { tagId -> noteApi.tagGet(tagId = tagId) }
            _dateCreatedFlow.value = originalNote.creationDate
            _isAllDayFlow.value = originalNote.isAllDay
        }
    }

    /**
     * Keeps the time of day. If the value is 10:30 on one day and another date is picked, the
     * result is 10:30 on the new date.
     */
    fun dateSet(date: LocalDate) {
        _dateCreatedFlow.value = date.atTime(_dateCreatedFlow.value.time)
    }

    fun timeSet(time: LocalTime) {
        _dateCreatedFlow.value = _dateCreatedFlow.value.date.atTime(time)
    }

    /**
     * Lays the creation date, the tag id (null when no tag is selected) and the all-day flag over
     * the base note. isChangedFlow compares this result with originalNote, so every field set here
     * counts as a change.
     */
    override fun build(): Note =
        super.build().copy(
            creationDate = _dateCreatedFlow.value,
            tagId = selectedTagFlow.value?.id,
            isAllDay = isAllDayFlow.value,
        )
}

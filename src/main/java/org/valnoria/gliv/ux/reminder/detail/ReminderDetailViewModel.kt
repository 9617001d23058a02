package org.valnoria.gliv.ux.reminder.detail

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.getEndType
import androidx.lifecycle.getReminderEnd
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.DateUtil
import org.valnoria.gliv.util.ext.safeLaunchIn
import org.valnoria.gliv.util.ext.stateInEagerly
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.toLocalDate
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class ReminderDetailViewModel @Inject constructor(
    analytics: Analytics,
    private val noteApi: NoteRepo,
    savedStateHandle: SavedStateHandle,
): BaseViewModel(
    analytics,
    "Reminder Detail",
) {

    /**
     * Data flow
     **/

    val contextFlow: MutableStateFlow<Context?> = MutableStateFlow(null)

    val noteItemId: String = savedStateHandle.toRoute<ReminderDetailRoute>(NavTypeMap).noteItemId
    /**
     * Null emissions are dropped, so until the item loads this holds an empty NoteItem and
     * dependent flows compute from its defaults.
     */
    val originalReminderFlow: StateFlow<NoteItem> = noteApi.noteItemFlow(noteItemId)
        .filterNotNull()
        .stateInDefault(viewModelScope, initialValue = NoteItem())

    /**
     * Emits nothing until a Context is set, so the title stays empty until then.
     */
    val titleFlow: StateFlow<String> = combine(
        contextFlow.filterNotNull(),
        originalReminderFlow,
    ) { context, reminder ->
        getTitle(reminder, context)
    }.stateInDefault(viewModelScope, initialValue = "")

    /**
     * Held as a string so it can live in SavedStateHandle; a null value falls back to today's date
     * downstream.
     */
    private val _startFlow: MutableStateFlow<String?> = savedStateHandle.getMutableStateFlow<String?>(LocalDate.now().toString(), "start")
    val startFlow: StateFlow<LocalDate> = _startFlow
        .map { it?.toLocalDate() ?: LocalDate.now() }
        .stateInDefault(viewModelScope, initialValue = LocalDate.now())

    val timeFlow: StateFlow<LocalTime> = originalReminderFlow
        .map { it.time }
        .stateInDefault(viewModelScope, initialValue = LocalTime.now())

    val repeatFlow: StateFlow<ReminderRepeat> = originalReminderFlow
        .map { it.getRepeat() }
        .stateInDefault(viewModelScope, initialValue = ReminderRepeat.ONCE)

    private val _endTypeFlow: MutableStateFlow<ReminderEnd?> = savedStateHandle.getMutableStateFlow<ReminderEnd?>(null, "endType")
    val endTypeFlow: StateFlow<ReminderEnd?> = _endTypeFlow.asStateFlow()

    private val _endDateFlow: MutableStateFlow<String?> = savedStateHandle.getMutableStateFlow<String?>(null, "endDate")
    /**
     * A null end date maps to null, but before the first emission the initial value is today, not
     * null.
     */
    val endDateFlow: StateFlow<LocalDate?> = _endDateFlow.map { it?.let { LocalDate.parse(it) } }
        .stateInDefault(viewModelScope, initialValue = LocalDate.now())

    val endAfterFlow: StateFlow<Int?> = originalReminderFlow
        .map { it.endAfter }
        .stateInDefault(viewModelScope, initialValue = null)

    /**
     * Six flows exceed the typed combine overloads, so values arrive as an array and are cast by
     * position, which must match the order listed above.
     */
    val nextReminderFlow: StateFlow<LocalDate?> = combine(
        startFlow,
        timeFlow,
        repeatFlow,
        endTypeFlow,
        endDateFlow,
        endAfterFlow,
    ) { values ->
        val startDate = values[0] as LocalDate
        val time = values[1] as LocalTime
        val repeat = values[2] as ReminderRepeat
        val endType = values[3] as ReminderEnd?
        val endDate = values[4] as LocalDate?
        val endAfter = values[5] as Int?
        DateUtil.nextReminderDate(startDate, time, repeat.frequency, endType?.getEndType(), endDate, endAfter)
    }
        .stateInDefault(viewModelScope, initialValue = null)

    val lastReminderFlow: StateFlow<LocalDate?> = combine(
        startFlow,
        repeatFlow,
        endTypeFlow,
        endDateFlow,
        endAfterFlow,
    ) { startDate, repeat, endType, endDate, endAfter ->
        DateUtil.endDate(startDate, repeat.frequency, endType?.getEndType(), endDate, endAfter)
    }
        .onEach {
            originalReminderFlow.value
        }
        .stateInDefault(viewModelScope, initialValue = null)

    val completedDatesFlow: MutableStateFlow<CompletedDates> = MutableStateFlow(CompletedDates(null, emptyList()))
    val selectedDatesFlow: StateFlow<List<Completion>> = completedDatesFlow.map { it.completions }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Started eagerly so the value is current when onLeave reads it; a lazily started flow could
     * still hold false and skip the save.
     */
    val isChangedFlow: StateFlow<Boolean> = combine(
        originalReminderFlow,
        completedDatesFlow,
        originalReminderFlow.map { CompletedDates(null, it.completions) },
    ) { originalNoteItem, completedDates, originalCompletedDates ->
        val currentReminder = build()
        Logger.v { "Same reminder: ${currentReminder == originalNoteItem} ${completedDates == originalCompletedDates}" }

        (currentReminder != originalNoteItem) || completedDates != originalCompletedDates
    }
        .stateInEagerly(viewModelScope, initialValue = false)

    /**
     * Each emission of the stored reminder overwrites the saved-state start, end type and end
     * date, replacing any values restored from SavedStateHandle.
     */
    init {
        originalReminderFlow
            // sync initial values after originalReminder is loaded
            .onEach { originalReminder ->
                _startFlow.value = originalReminder.startDate?.toString()
                _endTypeFlow.value = originalReminder.endType?.getReminderEnd()
                _endDateFlow.value = originalReminder.endDate?.toString()
            }
            .safeLaunchIn(viewModelScope)
    }

    /**
     * Missing start date falls back to today, matching startFlow, so an unset start compares as
     * today's date.
     */
    private fun build(): NoteItem = originalReminderFlow.value.copy(
        startDate = _startFlow.value?.toLocalDate() ?: LocalDate.now(),
        endType = _endTypeFlow.value?.getEndType(),
        endDate = _endDateFlow.value?.toLocalDate(),
    ).also {
        // Completions are rebuilt against the copied item, so they reflect the edited start and
        // end values rather than the stored ones.
        it.completions = completedDatesFlow.value.buildCompletions(it)
    }

    /**
     * Dropping the Context on clear keeps it from being held after the ViewModel ends.
     */
    override fun onCleared() {
        super.onCleared()
        contextFlow.value = null
    }

    /**
     * Actions
     **/

    fun setCompletedDates(completedDates: CompletedDates) {
        completedDatesFlow.value = completedDates
    }

    fun onLeave(navigate: () -> Unit) {
        viewModelScope.launch {
            // Nothing is written when the edited reminder and completions equal the stored ones.
            if (isChangedFlow.value) {
                commit()
            }

            // Navigation waits until commit finishes, so the write has completed before leaving.
            navigate()
        }
    }

    fun onShowDialogDelete() {
        setDialogUiState(null)
    }

    private suspend fun commit() {
        val noteItem = build()
        noteApi.noteItemSet(noteItem, noteItem.completions)
        analytics.postEvent("Save Reminder")
    }
}

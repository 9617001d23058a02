/*
 * Shows and edits one stored reminder chosen by the navigation route. The repository's note item
 * feeds read-only flows for the title, time, repeat and end count. The start date, end type and
 * end date live in SavedStateHandle-backed mutable flows, which init fills from that item. Derived
 * flows compute the next and last occurrence, and completedDatesFlow holds the completed ranges
 * that the toggle and clear actions replace. build() merges these edits into a copy of the stored
 * item, isChangedFlow compares that copy with the stored item, and onLeave saves only when they
 * differ before navigating.
 */
package org.valnoria.gliv.ux.reminder.detail

import android.content.Context
import androidx.lifecycle.SavedStateHandle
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
import org.valnoria.gliv.model.data.endType
import org.valnoria.gliv.model.data.reminderEnd
import org.valnoria.gliv.model.data.reminderRepeat
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.util.ext.getMutableStateFlow
import org.valnoria.gliv.ux.reminder.edit.getNextOccurrence
import org.valnoria.gliv.ux.reminder.edit.getLastOccurrenceDate
import org.valnoria.mobile.date.DateRange
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime
import kotlinx.datetime.plus
import kotlinx.coroutines.flow.first
import org.valnoria.gliv.ui.base.buildDialogConfirm
import org.valnoria.liv.R
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.Completions
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.util.ext.safeLaunchIn
import org.valnoria.gliv.util.ext.stateInEagerly
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.toLocalDate
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.mobile.ext.stateInDefault

/**
 * Passes the screen name and analytics to BaseViewModel; the delete and save actions post their
 * events through that analytics.
 */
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

    /**
     * Read once at construction; every repository call below is keyed by this id.
     */
    val noteItemId: Uuid = savedStateHandle.toRoute<ReminderDetailRoute>(NavTypeMap).noteItemId
    /**
     * Null emissions are dropped, so until the repository delivers the item the value is the
     * placeholder NoteItem(), and build() copies from it.
     */
    val originalReminderFlow: StateFlow<NoteItem> = noteApi.noteItemFlow(noteItemId)
        .filterNotNull()
        .stateInDefault(viewModelScope, initialValue = NoteItem())

    /**
     * Emits nothing until a Context is put into contextFlow, so the title stays an empty string
     * until then; a null or blank title, such as "  ", falls back to the missing-title string.
     */
    val titleFlow: StateFlow<String> = combine(
        contextFlow.filterNotNull(),
        originalReminderFlow,
    ) { context, reminder ->
        reminder.title?.takeIf { it.isNotBlank() } ?: context.getString(R.string.thought_missing_title)
    }.stateInDefault(viewModelScope, initialValue = "")

    /**
     * Kept as an ISO date string under the key "start" so it survives in saved state; null maps to
     * today both in startFlow and in build().
     */
    internal val _startFlow: MutableStateFlow<String?> = savedStateHandle.getMutableStateFlow<String?>("start", LocalDate.now().toString(), viewModelScope)
    val startFlow: StateFlow<LocalDate> = _startFlow
        .map { it?.toLocalDate() ?: LocalDate.now() }
        .stateInDefault(viewModelScope, initialValue = LocalDate.now())

    val timeFlow: StateFlow<LocalTime> = originalReminderFlow
        .map { it.reminderTime ?: LocalTime.now() }
        .stateInDefault(viewModelScope, initialValue = LocalTime.now())

    val repeatFlow: StateFlow<ReminderRepeat> = originalReminderFlow
        .map { it.reminderRepeat }
        .stateInDefault(viewModelScope, initialValue = ReminderRepeat.ONCE)

    internal val _endTypeFlow: MutableStateFlow<ReminderEnd?> = savedStateHandle.getMutableStateFlow<ReminderEnd?>("endType", null, viewModelScope)
    val endTypeFlow: StateFlow<ReminderEnd?> = _endTypeFlow.asStateFlow()

    /**
     * Also kept as a string, under "endDate"; the public flow parses it and gives null for no end
     * date, though its initial value is today.
     */
    internal val _endDateFlow: MutableStateFlow<String?> = savedStateHandle.getMutableStateFlow<String?>("endDate", null, viewModelScope)
    val endDateFlow: StateFlow<LocalDate?> = _endDateFlow.map { it?.let { LocalDate.parse(it) } }
        .stateInDefault(viewModelScope, initialValue = LocalDate.now())

    /**
     * Occurrence limit taken from the stored item; no action here changes it.
     */
    val endAfterFlow: StateFlow<Int?> = originalReminderFlow
        .map { it.instances }
        .stateInDefault(viewModelScope, initialValue = null)

    /**
     * Six inputs exceed the typed combine overloads, which stop at five, so values arrive as an
     * array and are cast by position; the casts must follow the order of the flows listed. The
     * search starts from the current date and time, so the result is recomputed only when an input
     * changes, not as the clock moves.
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
        getNextOccurrence(startDate.atTime(time), repeat, LocalDateTime(LocalDate.now(), LocalTime.now()), endType, endDate, endAfter)?.date
    }
        .stateInDefault(viewModelScope, initialValue = null)

    /**
     * Five inputs fit a typed combine overload; time is not an input because only the date is
     * produced.
     */
    val lastReminderFlow: StateFlow<LocalDate?> = combine(
        startFlow,
        repeatFlow,
        endTypeFlow,
        endDateFlow,
        endAfterFlow,
    ) { startDate, repeat, endType, endDate, endAfter ->
        getLastOccurrenceDate(startDate, repeat.pattern, repeat.frequency, endType, endDate, endAfter)
    }
        .onEach {
            originalReminderFlow.value
        }
        .stateInDefault(viewModelScope, initialValue = null)

    /**
     * Always replaced as a whole: setting a MutableStateFlow to an equal value emits nothing, so
     * the actions below build a new CompletedDates before changing ranges.
     */
    val completedDatesFlow: MutableStateFlow<CompletedDates> = MutableStateFlow(CompletedDates(null, emptyList()))
    /**
     * Every day inside a completed range, for the progress calendar.
     */
    val selectedDatesFlow: StateFlow<List<LocalDate>> = completedDatesFlow
        .map { dates -> dates.dateRanges.flatMap { range -> (0 until range.days).map { range.startDate.plus(it, DateTimeUnit.DAY) } } }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * True when build() differs from the stored item or the edited completed dates differ from
     * those loaded. The third input loads completions each time the stored item emits, preferring
     * a saved-state copy under "completions", and as a side effect resets completedDatesFlow to
     * them, replacing any progress edits.
     */
    val isChangedFlow: StateFlow<Boolean> = combine(
        originalReminderFlow,
        completedDatesFlow,
        originalReminderFlow.map { noteItem ->
            // Saved completions take precedence; otherwise they are loaded from the repository.
            val completions = savedStateHandle.get<Completions>("completions")?.completions
                ?: noteApi.completionsGet(noteItem.id)
            // The view model keeps its own instance; the comparison gets a separate one built
            // from a fresh list copy.
            setCompletedDates(CompletedDates(noteItem.frequency, completions))
            CompletedDates(noteItem.frequency, completions.toMutableList())
        },
    ) { originalNoteItem, completedDates, originalCompletedDates ->
        val currentReminder = build()
        // Verbose log of both halves of the comparison, showing which one makes the screen count
        // as changed.
        Logger.v { "Same reminder: ${currentReminder == originalNoteItem} ${completedDates == originalCompletedDates}" }

        (currentReminder != originalNoteItem) || completedDates != originalCompletedDates
    }
        .stateInEagerly(viewModelScope, initialValue = false)

    /**
     * The StateFlow replays its current value, so this runs first with the placeholder NoteItem()
     * and again for each stored item emitted, each time overwriting start and end edits and any
     * values restored from saved state.
     */
    init {
        originalReminderFlow
            // sync initial values after originalReminder is loaded
            .onEach { originalReminder ->
                _startFlow.value = originalReminder.startDate?.toString()
                // reminderEnd turns the stored end type into the UI enum; build() converts it back
                // with endType.
                _endTypeFlow.value = originalReminder.endType?.reminderEnd
                _endDateFlow.value = originalReminder.endDate?.toString()
            }
            .safeLaunchIn(viewModelScope)
    }

    /**
     * Only start and end fields come from the editable flows; time, repeat and instance count are
     * copied unchanged from the stored item. Used by isChangedFlow and by commit().
     */
    internal fun build(): NoteItem = originalReminderFlow.value.copy(
        startDate = _startFlow.value?.toLocalDate() ?: LocalDate.now(),
        endType = _endTypeFlow.value?.endType,
        endDate = _endDateFlow.value?.toLocalDate(),
    ).also {
        // Assigned on the finished copy so buildCompletions receives the item with its new dates.
        it.completions = completedDatesFlow.value.buildCompletions(it)
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the Context reference held by contextFlow once the view model is cleared.
        contextFlow.value = null
    }

    /**
     * Actions
     **/

    fun setCompletedDates(completedDates: CompletedDates) {
        completedDatesFlow.value = completedDates
    }

    /**
     * Saves a reminder handed back through the saved state together with its completions.
     */
    suspend fun uiState(noteItem: NoteItem, completions: List<Completion>) {
        // Goes straight to the repository: no build(), no change check and no analytics event,
        // unlike commit().
        noteApi.noteItemSet(noteItem, shouldFileSave = true, completions = completions)
    }

    /**
     * Runs in one coroutine, so navigate() is called only after commit() has finished saving; with
     * no change it navigates at once.
     */
    fun onLeave(navigate: () -> Unit) {
        viewModelScope.launch {
            if (isChangedFlow.value) {
                commit()
            }

            navigate()
        }
    }

    /**
     * Asks before deleting; confirming runs [onDeleteComplete], and dismissing closes the dialog.
     */
    fun onShowDialogDelete(onDeleteComplete: () -> Unit) {
        // The dialog state is held by BaseViewModel; dismissing calls this view model's
        // dismissDialog.
        setDialogUiState(
            buildDialogConfirm(
                titleResource = R.string.reminder_delete_dialog_title,
                textResource = R.string.reminder_complete_dialog_text,
                positiveButtonMessageResource = R.string.action_delete,
                onConfirm = onDeleteComplete,
                onDismiss = ::dismissDialog,
            )
        )
    }

    fun reminderDelete(navigate: () -> Unit) {
        viewModelScope.launch {
            // Deletes the stored item rather than build(), so unsaved edits are dropped; the
            // analytics event and navigation follow only after the delete returns.
            noteApi.noteItemDelete(originalReminderFlow.value)
            analytics.postEvent("Delete Reminder")
            navigate()
        }
    }

    /**
     * Completes the reminder in one step, in the view model's scope.
     */
    fun progressCompleteAll() {
        viewModelScope.launch {
            // Receives this view model itself and runs inside the launched coroutine.
            ProgressCompleteAll(this@ReminderDetailViewModel).run()
        }
    }

    fun onProgressClearAll() {
        // Works on a copy of the range list, so the current state value is unchanged until
        // setCompletedDates publishes the new object.
        val dates = CompletedDates(completedDatesFlow.value.dateRanges.toList())
        dates.removeAll()
        setCompletedDates(dates)
    }

    fun onProgressToggleDate(date: LocalDate) {
        val dates = CompletedDates(completedDatesFlow.value.dateRanges.toList())
        // A date inside any completed range is removed, otherwise it is added as a single-day range
        if (dates.dateRanges.any { range -> range.intersects(date) }) {
            // Example: with March 1 to 3 completed, toggling March 2 passes the one-day range
            // March 2 to March 2 here, while toggling March 5 adds that one-day range below.
            dates.removeRange(DateRange(date, date))
        } else {
            dates.addRange(DateRange(date, date))
        }
        setCompletedDates(dates)
    }

    fun onProgressToggleRange(range: DateRange) {
        val dates = CompletedDates(completedDatesFlow.value.dateRanges.toList())
        // Whether the range is added or removed is decided inside CompletedDates.toggleRange.
        dates.toggleRange(range)
        setCompletedDates(dates)
    }

    private suspend fun commit() {
        val noteItem = build()
        // The built item's completions may be null, in which case an empty list is sent; the
        // analytics event is posted only after the save returns.
        noteApi.noteItemSet(noteItem, shouldFileSave = true, completions = noteItem.completions.orEmpty())
        analytics.postEvent("Save Reminder")
    }
}

/*
 * Backs the reminder add/edit screen: every field is kept as a flow stored in the saved state
 * handle, filled once from the reminder being edited and written back by the change handlers.
 * originalReminderFlow supplies the baseline item, which comes from navigation data, a repository
 * flow by id, or a fresh template. Derived flows compute the next and last occurrence, whether
 * anything changed and whether saving is allowed. Picker dialogs are driven by a dialog-state flow
 * plus a picker UI state that carries its own confirm, validate and dismiss callbacks. Saving goes
 * through build() and commit(), then leaves the screen or asks for notification permission.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.time.Duration.Companion.days
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.plus
import org.valnoria.gliv.model.data.reminderEnd
import org.valnoria.gliv.model.data.reminderRepeat
import org.valnoria.gliv.model.db.user.note.Completions
import org.valnoria.gliv.util.ext.limit
import org.valnoria.gliv.util.ext.preferEmpty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.atTime
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toKotlinLocalTime
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.endType
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.compose.DatePickerState
import org.valnoria.gliv.ui.compose.DateTimePickerDialogState
import org.valnoria.gliv.ui.compose.TimePickerState
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.util.NotificationRequestHelper
import org.valnoria.gliv.util.ext.getMutableStateFlow
import org.valnoria.gliv.util.ext.getString
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.util.ext.minus
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.preferNull
import org.valnoria.gliv.util.ext.toLocalDate
import org.valnoria.gliv.util.ext.toLocalTime
import org.valnoria.gliv.ux.goal.edit.GoalEditRoute
import org.valnoria.gliv.ux.goal.reflection.edit.ReflectionEditRoute
import org.valnoria.gliv.ux.goal.step.edit.StepEditRoute
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavigationRoute

@HiltViewModel
class ReminderEditViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    navHelper: NavHelper,
    private val noteApi: NoteRepo,
    private val remoteConfig: RemoteConfig,
    private val savedStateHandle: SavedStateHandle,
    private val notificationRequestHelper: NotificationRequestHelper,
) : BaseViewModel(
    analytics,
    "Add Edit Reminder",
) {

    /**
     * When set by the caller, commit() hands the result back through this handle instead of
     * writing to the repository.
     */
    var resultSavedStateHandle: SavedStateHandle? = null

    /**
     * The route's dataId is only a key; the reminder itself is looked up through navHelper on the
     * next line.
     */
    private val dataId: String? = savedStateHandle.toRoute<ReminderEditRoute>(NavTypeMap).dataId
    private val originalNoteItem: NoteItem? = dataId?.let { navHelper.getData(it) }
    /**
     * An id stored in the saved state under "noteItemId" takes precedence; otherwise the id comes
     * from the item passed in through navigation.
     */
    private val noteItemId: Uuid? = savedStateHandle.getString("noteItemId")?.getUuid() ?: originalNoteItem?.id
    /**
     * True only when neither a passed item nor an id is present, which is the case where
     * originalReminderFlow builds a fresh template.
     */
    val isNew: Boolean = originalNoteItem == null && noteItemId == null

    /**
     * Kept in the saved state under "title" with an empty default, so the typed text is restored
     * along with the rest of the state.
     */
    private val _titleFlow: MutableStateFlow<String> =
        savedStateHandle.getMutableStateFlow("title", "", viewModelScope)
    val titleFlow: StateFlow<String> = _titleFlow.asStateFlow()

    /**
     * Public and stored as text so other code (StartDateSelectedAction) can write it directly;
     * parsing into a date happens in startFlow below.
     */
    val _startFlow: MutableStateFlow<String> =
        savedStateHandle.getMutableStateFlow("start", LocalDate.now().toString(), viewModelScope)
    /**
     * Emits null when the stored text does not parse, which makes nextReminderFlow emit null as
     * well.
     */
    val startFlow: StateFlow<LocalDate?> =
        _startFlow.map { it.toLocalDate() }.stateInDefault(
            scope = viewModelScope,
            initialValue = LocalDate.now(),
        )

    /**
     * Stored as text; timeFlow falls back to the current time when the text does not parse, so
     * readers never see a null time.
     */
    private val _timeFlow: MutableStateFlow<String> =
        savedStateHandle.getMutableStateFlow("time", LocalTime.now().toString(), viewModelScope)
    val timeFlow: StateFlow<LocalTime> =
        _timeFlow.map { it.toLocalTime() ?: LocalTime.now() }.stateInDefault(
            scope = viewModelScope,
            initialValue = LocalTime.now(),
        )

    /**
     * Starts as ONCE and is replaced by the loaded reminder's repeat when the fields are filled.
     */
    private val _repeatFlow: MutableStateFlow<ReminderRepeat> =
        savedStateHandle.getMutableStateFlow("repeat", ReminderRepeat.ONCE, viewModelScope)
    val repeatFlow: StateFlow<ReminderRepeat> = _repeatFlow.asStateFlow()

    /**
     * Null until a reminder with an end type is loaded or the user picks one.
     */
    private val _endTypeFlow: MutableStateFlow<ReminderEnd?> =
        savedStateHandle.getMutableStateFlow("endType", null, viewModelScope)
    val endTypeFlow: StateFlow<ReminderEnd?> = _endTypeFlow.asStateFlow()

    /**
     * Parsed lazily like the start date; a stored null stays null in endDateFlow.
     */
    private val _endDateFlow: MutableStateFlow<String?> =
        savedStateHandle.getMutableStateFlow("endDate", null, viewModelScope)
    val endDateFlow: StateFlow<LocalDate?> = _endDateFlow.map { it?.toLocalDate() }.stateInDefault(
        scope = viewModelScope,
        initialValue = null
    )

    /**
     * Occurrence count used when the end type is AFTER.
     */
    private val _endAfterFlow: MutableStateFlow<Int?> =
        savedStateHandle.getMutableStateFlow("endAfter", null, viewModelScope)
    val endAfterFlow: StateFlow<Int?> = _endAfterFlow.asStateFlow()

    /**
     * Caps a requested count per repeat period. For example, WEEKLY with 60 gives 52, and DAILY
     * with 400 gives 365. For ONCE the argument is ignored and the stored value is returned
     * unchanged.
     */
    fun limitAfter(endAfter: Int): Int? {
        return when (_repeatFlow.value) {
            ReminderRepeat.ONCE -> _endAfterFlow.value
            ReminderRepeat.DAILY -> if (endAfter > 365) 365 else endAfter
            ReminderRepeat.WEEKLY -> if (endAfter > 52) 52 else endAfter
            ReminderRepeat.MONTHLY -> if (endAfter > 12) 12 else endAfter
        }
    }

    /**
     * Tells the UI which picker, if any, is showing: start date, end date, start time or none.
     */
    private val _dateTimePickerDialogStateFlow = MutableStateFlow(DateTimePickerDialogState.CLOSED)
    val dateTimePickerDialogStateFlow = _dateTimePickerDialogStateFlow.asStateFlow()

    /**
     * Holds the initial date and callbacks for whichever date picker is open; replaced whenever a
     * picker is opened.
     */
    private val _datePickerDialogUiStateFlow = MutableStateFlow(DatePickerState())
    val datePickerDialogUiStateFlow = _datePickerDialogUiStateFlow.asStateFlow()

    private val _timePickerDialogUiStateFlow = MutableStateFlow(TimePickerState())
    val timePickerDialogUiStateFlow = _timePickerDialogUiStateFlow.asStateFlow()

    /**
     * Resolves the baseline item in order: a passed item as a fixed flow, then the repository flow
     * for the id, with nulls dropped and an empty NoteItem until it loads, and finally a new
     * REMINDER template. The template needs a noteId from the saved state, otherwise construction
     * throws. Its time is the next whole hour, so 14:37 gives 15:00.
     */
    val originalReminderFlow: StateFlow<NoteItem> = originalNoteItem?.let { MutableStateFlow(it) }
        ?: noteItemId?.let { noteItemId ->
            noteApi.noteItemFlow(noteItemId).filterNotNull().stateInDefault(
                scope = viewModelScope,
                initialValue = NoteItem(),
            )
        }
        ?: MutableStateFlow(
            NoteItem(
                noteId = savedStateHandle.getString("noteId")?.getUuid() ?: originalNoteItem?.noteId
                ?: throw IllegalStateException("Missing required noteId"),
                type = NoteItem.Type.REMINDER,
                reminderTime = LocalTime.now().toJavaLocalTime().truncatedTo(ChronoUnit.HOURS).plusHours(1).toKotlinLocalTime(),
                startDate = LocalDate.now(),
                pattern = Pattern.ONCE,
            )
        )

    /**
     * Recomputes the reminder as it would be saved, moved to its next occurrence. The array form
     * of combine is used because six flows are combined, so the values come back untyped.
     */
    val nextReminderFlow: StateFlow<NoteItem?> =
        combine(
            startFlow,
            timeFlow,
            repeatFlow,
            endTypeFlow,
            endDateFlow,
            endAfterFlow,
        ) { args ->
            val start = args[0] as LocalDate? ?: return@combine null
            // Casts follow the order of the flows passed to combine; reordering either list breaks
            // them.
            val time = args[1] as LocalTime
            val repeat = args[2] as ReminderRepeat
            val endType = args[3] as ReminderEnd?
            val endDate = args[4] as LocalDate?
            val endAfter = args[5] as Int?
            val origNoteItem = originalReminderFlow.value

            // "Now" is read on every recomputation, so the next occurrence depends on when a field
            // last changed.
            val now = LocalDateTime(LocalDate.now(), LocalTime.now())

            // getNextOccurrence may return null, and then both the next start and the next time
            // are null in the copy.
            val nextDateTime = getNextOccurrence(start.atTime(time), repeat, now, endType, endDate, endAfter)
            val nextStart = nextDateTime?.date
            val nextTime = nextDateTime?.time

            // Copying the original keeps its id, note and other fields; only the schedule fields
            // are replaced.
            origNoteItem.copy(
                startDate = nextStart,
                reminderTime = nextTime,
                pattern = repeat.pattern,
                frequency = repeat.frequency,
                endType = endType?.endType,
                endDate = when {
                                                                   // End date applies only to repeating reminders that
                                                                   // end ON a date, and it is never earlier than the
                                                                   // next start. For example, end 1 Mar with next start
                                                                   // 5 Mar gives 5 Mar.
                                                                   repeat.pattern != Pattern.REPEAT -> null
                                                                   endType != ReminderEnd.ON -> null
                                                                   nextStart == null -> endDate
                                                                   endDate == null || endDate < nextStart -> nextStart
                                                                   else -> endDate
                                                               },
                instances = when {
                                                                  // Instance count applies only to repeating reminders
                                                                  // that end AFTER a count; a missing count or a count
                                                                  // below 1 becomes 1.
                                                                  repeat.pattern != Pattern.REPEAT -> null
                                                                  endType != ReminderEnd.AFTER -> null
                                                                  endAfter == null || endAfter < 1 -> 1
                                                                  else -> endAfter
                                                              },
            )
        }.stateInDefault(
            scope = viewModelScope,
            initialValue = null,
        )

    /**
     * The combine overload for five flows gives typed values, so no casts are needed here;
     * getLastOccurrenceDate gets the pattern and frequency split out of the repeat.
     */
    val lastReminderFlow: StateFlow<LocalDate?> =
        combine(
            startFlow,
            repeatFlow,
            endTypeFlow,
            endDateFlow,
            endAfterFlow,
        ) { start, repeat, endType, untilDate, maxCount ->
            getLastOccurrenceDate(
                date = start,
                pattern = repeat.pattern,
                frequency = repeat.frequency,
                endType = endType,
                untilDate = untilDate,
                maxCount = maxCount,
            )
        }.stateInDefault(
            scope = viewModelScope,
            initialValue = null,
        )

    /**
     * Holds the working copy of completion ranges; the loader below replaces it, and clearProgress
     * replaces it with an emptied copy.
     */
    val completedDatesFlow: MutableStateFlow<CompletedDates> =
        MutableStateFlow(CompletedDates(null, emptyList()))

    /**
     * True once any completion range exists, so the UI can warn before edits that clear progress.
     */
    val promptBeforeEditFlow: StateFlow<Boolean> = completedDatesFlow.map { it.dateRanges.isNotEmpty() }.stateInDefault(
        scope = viewModelScope,
        initialValue = false,
    )
    /**
     * Compares the current fields with the baseline. The tenth input also loads the fields once
     * and supplies the completions as they were on load, so cleared progress counts as a change.
     */
    val isChangedFlow: StateFlow<Boolean> =
        combine(
            titleFlow,
            startFlow,
            timeFlow,
            repeatFlow,
            endTypeFlow,
            endDateFlow,
            endAfterFlow,
            originalReminderFlow,
            completedDatesFlow,
            originalReminderFlow.map { noteItem ->
                // Fills the edit fields once from the loaded reminder, then gives its completions
                // for the comparison.
                if (savedStateHandle.get<Boolean>("fieldsLoaded") != true &&
                    (noteItemId == null || noteItem.id == noteItemId)
                ) {
                    // Runs at most once per saved state, because the "fieldsLoaded" flag is
                    // persisted. When an id was requested, only an item with that id passes, so a
                    // loading placeholder whose id differs cannot fill the fields.
                    _titleFlow.value = noteItem.title.preferEmpty()
                    _startFlow.value = noteItem.startDate.toString()
                    _timeFlow.value = noteItem.reminderTime.toString()
                    _repeatFlow.value = noteItem.reminderRepeat
                    _endTypeFlow.value = noteItem.endType?.reminderEnd
                    _endDateFlow.value = noteItem.endDate?.toString()
                    _endAfterFlow.value = noteItem.instances
                    // Set after all fields are written, so a restored screen keeps the user's
                    // edits instead of reloading them.
                    savedStateHandle["fieldsLoaded"] = true
                }
                // Completions kept in the saved state win over a fresh load from the API
                val completions = savedStateHandle.get<Completions>("completions")?.completions
                    ?: noteApi.completionsGet(noteItem.id)
                // Resets the working completions on every baseline emission, not only on the first
                // load.
                completedDatesFlow.value = CompletedDates(noteItem.frequency, completions)
                // A mutable copy, so changes made downstream never reach the list held in
                // completedDatesFlow.
                CompletedDates(noteItem.frequency, completions.toMutableList())
            },
        ) { args ->
            val title = args[0] as String
            // Positional casts matching the ten flows above.
            val start = args[1] as LocalDate?
            val time = args[2] as LocalTime
            val repeat = args[3] as ReminderRepeat
            val endType = args[4] as ReminderEnd?
            val endDate = args[5] as LocalDate?
            val endAfter = args[6] as Int?
            val originalReminder = args[7] as NoteItem
            // The working completions, which clearProgress may have emptied.
            val completedDates = args[8] as CompletedDates
            // The completions as loaded, copied into their own list.
            val originalCompletedDates = args[9] as CompletedDates

            // The title is trimmed before comparing. End type, end date and count are compared
            // only for repeating reminders, so leftover end values on a ONCE reminder do not count
            // as changes.
            title.trim().preferNull() != originalReminder.title ||
            start != originalReminder.startDate ||
            time != originalReminder.reminderTime ||
            repeat.pattern != originalReminder.pattern ||
            repeat.frequency != originalReminder.frequency ||
            (repeat.pattern == Pattern.REPEAT &&
             (endType?.endType != originalReminder.endType ||
              endDate != originalReminder.endDate ||
              endAfter != originalReminder.instances)) ||
            completedDates.dateRanges != originalCompletedDates.dateRanges
        }.stateInDefault(
            scope = viewModelScope,
            initialValue = false,
        )

    /**
     * Saving is allowed exactly when something changed.
     */
    val canSaveFlow: StateFlow<Boolean> = isChangedFlow

    /**
     * Compose state read by the UI to show the discard-changes dialog; onCancel sets it.
     */
    val showDialogCancelState = mutableStateOf(false)

    /**
     * Chooses among three ways to deliver the built item: a repository write when no result handle
     * is set, a JSON "noteItemAdd" entry for new items, or a JSON "noteItemUpdate" entry plus
     * "completions" for existing ones.
     */
    private suspend fun commit() {
        val reminderItem = build()
        when {
            resultSavedStateHandle == null -> noteApi.noteItemSet(
                reminderItem,
                shouldFileSave = true,
                completions = reminderItem.completions.orEmpty(),
            )
            isNew -> resultSavedStateHandle?.set("noteItemAdd", Json.encodeToString(reminderItem))
            else -> {
                resultSavedStateHandle?.set("noteItemUpdate", Json.encodeToString(reminderItem))
                reminderItem.completions?.let {
                    resultSavedStateHandle?.set("completions", Json.encodeToString(it))
                }
            }
        }
        // Logged after whichever route ran.
        analytics.postEvent("Save Reminder")
    }

    /**
     * Accepts any date from yesterday onward; if today is the 10th, the 9th passes and the 8th
     * fails.
     */
    private fun minimumDateValidator(utcTimeMillis: Long): Boolean =
        Instant.fromEpochMilliseconds(utcTimeMillis).toLocalDate() >= LocalDate.now().minus(1.days)

    /**
     * A reminder starting today can't be set to a time already past; other days take any time.
     */
    private fun minimumTimeValidator(time: LocalTime): Boolean =
        startFlow.value != LocalDate.now() || time >= LocalTime.now()

    /**
     * Reads the stored text flows rather than the derived StateFlows, because those update from a
     * coroutine in viewModelScope and may not reflect the latest write yet.
     */
    fun build(): NoteItem {
        val title = _titleFlow.value.trim().preferNull()
        val start = _startFlow.value.toLocalDate()
        val time = _timeFlow.value.toLocalTime()
        val pattern = _repeatFlow.value.pattern
        val frequency = _repeatFlow.value.frequency
        val endType = _endTypeFlow.value?.endType
        val endDate = _endDateFlow.value?.toLocalDate()
        val endAfter = _endAfterFlow.value

        // Same end-date rule as nextReminderFlow but against the entered start. For example, start
        // 10 Mar with no end date gives an end of 10 Mar.
        val adjEndDate = when {
            pattern == Pattern.REPEAT &&
            endType == EndType.ON &&
            start != null &&
            (endDate == null || endDate < start) -> start
            else -> endDate
        }
        // A repeating reminder that ends AFTER a count never gets a count below 1; for example, 0
        // becomes 1.
        val adjEndAfter = when {
            pattern == Pattern.REPEAT &&
            endType == EndType.AFTER &&
            (endAfter == null || endAfter < 1) -> 1
            else -> endAfter
        }

        // Starting from the baseline keeps its id and note, so an edit updates the same reminder.
        val item = originalReminderFlow.value.copy(
            title = title,
            reminderTime = time,
            startDate = start,
            pattern = pattern,
            frequency = frequency,
            endType = endType,
            endDate = adjEndDate,
            instances = adjEndAfter,
        )
        // Completions depend on the finished item, so they are attached after the copy is made.
        item.completions = completedDatesFlow.value.buildCompletions(item)
        return item
    }

    companion object {
        /**
         * Route classes listed for callers of this companion.
         */
        val editFragmentClasses: List<Class<out NavigationRoute>> =
            listOf(
                GoalEditRoute::class.java,
                StepEditRoute::class.java,
                ReflectionEditRoute::class.java,
                ThoughtEditRoute::class.java,
            )
    }

    /**
     * Replaces the value with a new CompletedDates built from a copy of the ranges and then
     * emptied, so the flow emits a fresh object and the previous one is left as it was.
     */
    fun clearProgress() {
        completedDatesFlow.value = CompletedDates(completedDatesFlow.value.dateRanges.toList()).apply {
            removeAll()
        }
    }

    fun onChangeTitle(text: String) {
        // The maximum title length comes from remote config each time the title changes.
        _titleFlow.value = text.limit(remoteConfig.getLong("reminderTitleLength").toInt())
    }

    /**
     * Unsaved changes raise the cancel dialog first; with no changes the action runs at once.
     */
    fun onCancel(action: () -> Unit) {
        if (isChangedFlow.value) {
            showDialogCancelState.value = true
        } else {
            action()
        }
    }

    /**
     * Any schedule change clears recorded progress first.
     */
    fun onChangeRepeat(repeat: ReminderRepeat) {
        clearProgress()
        // The repeat must be stored before limitAfter runs, since limitAfter reads it. For
        // example, DAILY with 200 switched to WEEKLY becomes 52.
        _repeatFlow.value = repeat
        _endAfterFlow.value = _endAfterFlow.value?.let { limitAfter(it) }
    }

    fun onChangeEnd(end: ReminderEnd) {
        clearProgress()
        // Clears progress before storing the new end type, as the other schedule changes do.
        _endTypeFlow.value = end
    }

    fun onChangeEndAfter(instances: Int) {
        clearProgress()
        // Entering a count also switches the end type to AFTER, so the count takes effect.
        _endTypeFlow.value = ReminderEnd.AFTER
        _endAfterFlow.value = limitAfter(instances)
    }

    /**
     * Opens the date picker for the start date, seeded with the current start date. The dialog is
     * marked as asking for the start date before the picker state is set.
     */
    fun onClickStart() {
        _dateTimePickerDialogStateFlow.value = DateTimePickerDialogState.ASK_START_DATE
        _datePickerDialogUiStateFlow.value = DatePickerState(
            (startFlow.value ?: LocalDate.now()).atTime(LocalTime.now()),
            ::onClickStartDate,
            ::minimumDateValidator,
            ::closeDateTimePickerDialog,
        )
    }

    /**
     * Changing the start date invalidates recorded progress, so it is cleared before the new start
     * is stored; a cancelled or empty selection falls back to today.
     */
    fun onClickStartDate(date: LocalDate?) {
        val value = (date ?: LocalDate.now()).toString()
        clearProgress()
        _startFlow.value = value
        closeDateTimePickerDialog()
    }

    /**
     * The when field opens the start date picker.
     */
    fun onClickWhen() {
        onClickStart()
    }

    /**
     * Opens the end date picker, seeded with the saved end date, else one period after the start.
     */
    fun onClickEndDate() {
        // For ONCE with no saved end date, the method returns without opening a picker. For
        // example, a WEEKLY reminder starting 10 Mar with no end date opens on 17 Mar.
        val start = startFlow.value ?: LocalDate.now()
        val endDate = endDateFlow.value
            ?: when (_repeatFlow.value) {
                ReminderRepeat.ONCE -> return
                ReminderRepeat.DAILY -> start.plus(DatePeriod(days = 1))
                ReminderRepeat.WEEKLY -> start.plus(DatePeriod(days = 7))
                ReminderRepeat.MONTHLY -> start.plus(DatePeriod(months = 1))
            }
        // The reference to onClickEndDate resolves to the overload that takes a date, which stores
        // the pick.
        _dateTimePickerDialogStateFlow.value = DateTimePickerDialogState.ASK_END_DATE
        _datePickerDialogUiStateFlow.value = DatePickerState(
            endDate.atTime(LocalTime.now()),
            ::onClickEndDate,
            ::minimumDateValidator,
            ::closeDateTimePickerDialog,
        )
    }

    /**
     * Stores the chosen end date as text after clearing progress, then closes the picker.
     */
    fun onClickEndDate(date: LocalDate) {
        clearProgress()
        _endDateFlow.value = date.toString()
        closeDateTimePickerDialog()
    }

    /**
     * Saves, then asks for the notification permission where it may be asked (the launcher's
     * answer leaves the screen); in every other case the screen is left at once.
     */
    fun onSave(activity: FragmentActivity?, launcher: ManagedActivityResultLauncher<String, Boolean>): Job =
        viewModelScope.launch {
            // The save finishes before any navigation or permission request.
            commit()
            // Without an activity there is no permission check, and the screen is left right away.
            if (activity == null) {
                popBackStack()
                return@launch
            }
            notificationRequestHelper.getNotificationPermissionState(activity, launcher) { permissionState ->
                when (permissionState) {
                    NotificationRequestHelper.PermissionState.PermissionGranted -> viewModelScope.launch {
                        notificationRequestHelper.requestNotificationPermission(launcher)
                    }
                    else -> popBackStack()
                }
            }
        }

    /**
     * Only resets the dialog state; the last picker UI state stays in place until a picker is
     * opened again.
     */
    fun closeDateTimePickerDialog() {
        _dateTimePickerDialogStateFlow.value = DateTimePickerDialogState.CLOSED
    }

    /**
     * The picker is seeded with today's date plus the current reminder time. The confirm callback
     * stores the chosen time as text and closes the picker. minimumTimeValidator rejects past
     * times only when the start date is today.
     */
    fun onClickTime() {
        _dateTimePickerDialogStateFlow.value = DateTimePickerDialogState.ASK_START_TIME
        _timePickerDialogUiStateFlow.value = TimePickerState(
            localDateTime = LocalDateTime(LocalDate.now(), timeFlow.value),
            onConfirm = { time ->
                _timeFlow.value = time.toString()
                closeDateTimePickerDialog()
            },
            timeValidator = this::minimumTimeValidator,
            onDismiss = ::closeDateTimePickerDialog,
        )
    }

    /**
     * What the fragment-hosted edit screen is asked to do: finish, or open a picker with the current value.
     */
    sealed class ReminderAction {
        data object Finish : ReminderAction()
        /**
         * Each variant carries the current value for the picker to open with.
         */
        data class StartPicker(val date: java.time.LocalDate?) : ReminderAction()
        data class EndPicker(val date: java.time.LocalDate?) : ReminderAction()
        data class TimePicker(val time: java.time.LocalTime?) : ReminderAction()
        data class WhenPicker(val date: java.time.LocalDate?, val time: java.time.LocalTime?) : ReminderAction()
    }
}

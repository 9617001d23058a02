/*
 * Backs the screen that edits a reminder or step. It loads one NoteItem by id, or creates a new
 * one, and copies its fields into observable fields for data binding. Each schedule setter then
 * refreshes the dependent text, the field visibility and the progress tab. Actions go out on two
 * channels: the base channel opens pickers or asks for deletion, and progressViewModelChannel
 * drives the completion-date tab. setArgs has to run before any member that reads
 * originalNoteItem, because those throw until loading has set originalNoteItemFlow.
 */
package org.valnoria.gliv.ux.note.reminderstep

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.hilt.lifecycle.ViewModelInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.R
import org.valnoria.gliv.mgr.analytics.Analytics
import org.valnoria.gliv.mgr.notify.OccurrenceNotifier
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.Settler
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.preferNull
import org.valnoria.gliv.model.data.ext.progressComplete as completeProgress
import org.valnoria.gliv.model.data.ext.roundUpToHour
import org.valnoria.gliv.model.data.ext.shiftToNextDayOfWeek
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.ui.util.DateUtil
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ProgressAction.ProgressClear
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ProgressAction.ProgressComplete
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ProgressAction.RebindDates
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ProgressAction.ScheduleChanged
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ReminderStepAction.EndDateClicked
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ReminderStepAction.EndsClicked
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ReminderStepAction.InstancesClicked
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ReminderStepAction.NoteItemDelete
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ReminderStepAction.ReminderTimeClicked
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ReminderStepAction.RepeatClicked
import org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel.ReminderStepAction.StartDateClicked
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.date.DateRange

class ReminderStepViewModel @ViewModelInject constructor(
    private val analytics: Analytics,
    private val clock: Clock,
    @ApplicationContext private val context: Context,
    private val dateFormatUtil: DateFormatUtil,
    private val noteApi: NoteApi,
    private val occurrenceNotifier: OccurrenceNotifier,
    private val remoteConfig: RemoteConfig,
) : BaseViewModel<ReminderStepViewModel.ReminderStepAction>() {
    /**
     * updateProgressTab routes its ScheduleChanged sends through this settler's runDelayed instead
     * of sending them directly.
     */
    private val settler: Settler = Settler(this)

    /**
     * Stays null until load sets it, and setArgs clears it first. isNew, itemType, hasChanges and
     * buildNoteItem all read it through originalNoteItem.
     */
    val originalNoteItemFlow = MutableStateFlow<NoteItem?>(null)
    val isNew: Boolean get() = originalNoteItem.isNew
    val itemType: NoteItem.Type get() = originalNoteItem.type

    val titleField = ObservableField<String>()
    var title: String?
        get() = titleField.get()?.trim().preferNull()
        private set(value) { titleField.set(value) }
    val titleLength: Int get() = remoteConfig.stepTitleLength

    val startDateField = ObservableField<String>()
    val reminderTimeField = ObservableField<String>()
    val repeatField = ObservableField(ScheduleRepeat.NEVER)
    val endsField = ObservableField(EndType.NEVER)
    val endDateField = ObservableField<String>()
    val instancesField = ObservableField<String>()

    var startDate: LocalDate? = null
        set(value) {
            // The field is assigned first because updateVisibility and the progress update read
            // startDate.
            field = value
            startDateField.set(value?.let { dateFormatUtil.formatDateWeekdayYearAbbrevMonth(it) })
            updateVisibility()
            updateProgressTab()
        }
    var reminderTime: LocalTime? = null
        set(value) {
            field = value
            reminderTimeField.set(value?.let { dateFormatUtil.formatTime(it) })
            generateNextInstanceMessage()
            updateVisibility()
        }
    /**
     * Keeps the chosen date even when endType is not ON, so switching away from ON and back
     * restores it.
     */
    private var endDate: LocalDate? = null

    val timeVisibility = ObservableInt(View.GONE)
    val repeatVisibility = ObservableInt(View.GONE)
    val endsVisibility = ObservableInt(View.GONE)
    val instancesVisibility = ObservableInt(View.GONE)
    val endDateVisibility = ObservableInt(View.GONE)
    val nextInstanceMessage = ObservableField<String>()
    val completedDatesFlow = MutableStateFlow(CompletedDates(null, emptyList()))
    private var originalCompletedDates: CompletedDates? = null

    private val originalNoteItem: NoteItem
        get() = requireNotNull(originalNoteItemFlow.value) { "originalNoteItemLive.value is required" }

    /**
     * Hides the stored date unless the item ends ON a date, so every caller sees null for the
     * NEVER and AFTER end types.
     */
    fun getEndDate(): LocalDate? = endDate.takeIf { endType == EndType.ON }
    fun setEndDate(value: LocalDate?) {
        endDate = value
        // A cleared date shows as an empty string rather than null.
        endDateField.set(value?.let { dateFormatUtil.formatDateYearAbbrevMonth(it) } ?: "")
        generateNextInstanceMessage()
        updateProgressTab()
    }

    var endType: EndType
        get() = endsField.get() ?: EndType.ON
        set(value) {
            endsField.set(value)
            generateNextInstanceMessage()
            updateVisibility()
            updateProgressTab()
        }

    var repeat: ScheduleRepeat
        get() = repeatField.get() ?: ScheduleRepeat.NEVER
        set(value) {
            repeatField.set(value)
            // Clamps instances to the new repeat's limit. For example, 200 instances under DAILY
            // become 52 when switching to WEEKLY. NEVER clamps any positive count to 0 and leaves
            // -1 as it is.
            val maxInstances = when (value) {
                ScheduleRepeat.NEVER -> 0
                ScheduleRepeat.DAILY -> RANGE_OF_DAYS.last
                ScheduleRepeat.WEEKLY -> RANGE_OF_WEEKS.last
                ScheduleRepeat.MONTHLY -> RANGE_OF_MONTHS.last
            }
            if (instances > maxInstances) {
                instances = maxInstances
            }
            updateVisibility()
            updateProgressTab()
        }

    /**
     * Falls back to Pattern.ONCE if the repeat field is null.
     */
    fun getPattern(): Pattern = repeatField.get()?.asPattern ?: Pattern.ONCE

    fun getFrequency(): Frequency? = repeatField.get()?.asFrequency

    /**
     * -1 means unset and clears the label. Any value of 0 or more is rendered through the plural
     * resource.
     */
    var instances = -1
        set(value) {
            field = value
            if (value >= 0) {
                instancesField.set(context.resources.getQuantityString(R.plurals.reminder_repeat_after_instances, value, value))
            } else {
                instancesField.set(null)
            }
            generateNextInstanceMessage()
            updateProgressTab()
        }

    /**
     * The stored endType and instances are compared against the same defaults populate applies
     * (NEVER and 1). An item loaded with those fields null therefore shows no change until the
     * user edits something.
     */
    val hasChanges: Boolean get() =
        title != originalNoteItem.title ||
                startDate != originalNoteItem.startDate ||
                reminderTime != originalNoteItem.reminderTime ||
                endType != (originalNoteItem.endType ?: EndType.NEVER) ||
                getEndDate() != originalNoteItem.endDate ||
                instances != (originalNoteItem.instances ?: 1) ||
                completedDatesFlow.value != originalCompletedDates ||
                getFrequency() != originalNoteItem.frequency

    val promptBeforeEdit: Boolean get() = hasCompletions

    /**
     * Reports whether any completion date is recorded. promptBeforeEdit exposes the same flag.
     */
    private val hasCompletions: Boolean
        get() = !completedDatesFlow.value.isEmpty()

    val isBlank: Boolean get() = title.isNullOrBlank() && startDate == null && reminderTime == null
    /**
     * A start date and a time are required. When the item ends ON a date, that date must not come
     * before the start: a start of 10 March with an end of 9 March is invalid, and trySave then
     * requests deletion.
     */
    private val isValid: Boolean get() =
        startDate != null &&
                reminderTime != null &&
                !(endType == EndType.ON && getEndDate() != null && getEndDate()!! < startDate!!)

    /**
     * The default item is built on the caller's thread before the launch, even when deleting.
     * GlobalScope lets the write finish after the screen goes away. On save, completions are
     * written and joined before the item itself is stored.
     */
    private fun commit(item: NoteItem = buildNoteItem(), delete: Boolean = false) =
        GlobalScope.launch {
            when {
                delete -> {
                    noteApi.noteItemDelete(originalNoteItem)
                    analytics.postEvent(if (itemType == NoteItem.Type.REMINDER) "reminder-edit-delete" else "step-edit-delete")
                }
                else -> {
                    noteApi.completionsSet(item.noteId, item.id, item.completions ?: emptyList(), false).join()
                    noteApi.noteItemSet(item)
                    analytics.postEvent(if (itemType == NoteItem.Type.REMINDER) "reminder-edit-save" else "step-edit-save")
                }
            }
        }

    /**
     * Passes the current editor state to DateUtil, using the raw instances value, which may be -1.
     */
    fun dateRange(): DateRange = DateUtil.dateRange(startDate, getPattern(), getFrequency(), endType, getEndDate(), instances)

    fun endDate(): LocalDate? = DateUtil.endDate(startDate, getFrequency(), endType, getEndDate(), instances)

    /**
     * Picks one of three messages. It uses the no-future text when there is no next date or no
     * time, the next-only text when there is no last date, and otherwise the next-and-last text
     * with the time repeated for both dates.
     */
    private fun generateNextInstanceMessage() {
        val date = nextDate()
        val dateStr = date?.let { dateFormatUtil.formatDateYear(it) }
        val lastDate = lastDate()
        val lastDateStr = lastDate?.let { dateFormatUtil.formatDateYear(it) }
        val reminderTimeStr = reminderTime?.let { dateFormatUtil.formatTime(it) }
        nextInstanceMessage.set(when {
            dateStr == null || reminderTime == null -> context.getString(R.string.reminder_no_future_reminders)
            lastDateStr == null -> context.getString(R.string.reminder_info_next_occurrence, dateStr, reminderTimeStr)
            else -> context.getString(R.string.reminder_info_next_last_occurrence, dateStr, reminderTimeStr, lastDateStr, reminderTimeStr)
        })
    }

    private fun lastDate(): LocalDate? = DateUtil.endDate(startDate, getFrequency(), endType, getEndDate(), instances)

    /**
     * runBlocking holds the calling thread until the item is fetched and populated, including the
     * completions read on IO. Pending notifications are cancelled first for an existing id. When
     * the store returns nothing, a new item flagged isNew is created. originalNoteItemFlow must be
     * set before populate, because populate reads itemType through it.
     */
    private fun load(noteId: Uuid, noteItemId: Uuid?, itemType: NoteItem.Type) {
        runBlocking {
            noteItemId?.also { occurrenceNotifier.cancelNotifications(it) }
            val id = noteItemId ?: Uuid()
            originalNoteItemFlow.value = (noteApi.noteItemGet(id) ?: NoteItem(
                id = id,
                noteId = noteId,
                type = itemType
            ).apply { isNew = true })
            populate(originalNoteItem)
        }
    }

    /**
     * Returns null without a frequency or a start date. A missing time falls back to the current
     * time rounded up to the hour, and an open-ended schedule uses LocalDateTime.MAX as its end.
     * The result is the first recurrence after the clock's current moment.
     */
    private fun nextDate(): LocalDate? {
        if (getFrequency() == null || startDate == null) {
            return null
        }
        val startDate = startDate!!
        val frequency = getFrequency()!!
        val startTime = reminderTime ?: LocalTime.now().roundUpToHour()
        val endDate = DateUtil.endDateTime(startDate, startTime, frequency, endType, getEndDate(), instances)
            ?: LocalDateTime.MAX
        val now = LocalDateTime.now(clock)
        val firstDate = LocalDateTime.of(startDate, startTime)
        return DateUtil.recurrenceAfter(now, firstDate, endDate, frequency.period)
            ?.toLocalDate()
    }

    fun noteItemDelete() {
        commit(delete = true)
    }

    fun onClearAll(): Job = sendProgressAsync(ProgressClear)

    fun onCompleteAll(): Job = sendProgressAsync(ProgressComplete)

    /**
     * The picker opens on the active end date if there is one, otherwise one month after the
     * start, otherwise one month from today.
     */
    fun onEndDateClicked(): Job = sendAsync(EndDateClicked(getEndDate() ?: startDate?.plusMonths(1) ?: LocalDate.now(clock)
        .plusMonths(1)))

    fun onEndsClicked(): Job = sendAsync(EndsClicked(endType))

    fun onInstancesClicked(): Job = sendAsync(InstancesClicked(instances))

    fun onReminderTimeClicked(): Job = sendAsync(ReminderTimeClicked(reminderTime ?: LocalTime.now().roundUpToHour()))

    fun onRepeatClicked(): Job = sendAsync(RepeatClicked(repeat))

    /**
     * With no start date set, the picker opens on tomorrow.
     */
    fun onStartDateClicked(): Job = sendAsync(StartDateClicked(startDate ?: LocalDate.now(clock).plusDays(1)))

    /**
     * setEndDate runs before endType so the message built by the endType setter already sees the
     * date. repeat is set before instances so its clamp cannot cut the stored count. A reminder
     * without a start date opens the start picker immediately. The baseline for hasChanges is
     * built from a fresh copy of the completion list.
     */
    suspend fun populate(item: NoteItem) {
        title = item.title
        setEndDate(item.endDate)
        endType = item.endType ?: EndType.NEVER
        repeat = when (item.pattern) {
            Pattern.ONCE -> ScheduleRepeat.NEVER
            else -> ScheduleRepeat.fromFrequency(item.frequency)
        }
        instances = item.instances ?: 1
        reminderTime = item.reminderTime
        startDate = item.startDate
        if (startDate == null && itemType == NoteItem.Type.REMINDER) {
            onStartDateClicked()
        }
        val completedDates = withContext(Dispatchers.IO) { noteApi.completionsGet(item.id) }
        completedDatesFlow.value = CompletedDates(item.frequency, completedDates)
        originalCompletedDates = CompletedDates(item.frequency, completedDates.toMutableList())
        updateProgressTab()
    }

    fun progressClear() {
        // The dates are changed in place, so the StateFlow does not emit and RebindDates has to be
        // sent.
        completedDatesFlow.value.removeAll()
        sendProgressAsync(RebindDates(completedDatesFlow.value))
    }

    fun progressComplete() {
        // Only if the schedule ends after today, the schedule is closed at today. A one-off item
        // moves its start to today. A repeating item pulls a future start back to today and ends
        // ON today. For example, a weekly item starting next Monday, completed on a Wednesday,
        // becomes start Wednesday, end Wednesday.
        val end = endDate() ?: LocalDate.MAX
        val now = LocalDate.now()
        if (end > now) {
            if (getFrequency() == null) {
                startDate = now
            } else {
                if (startDate ?: LocalDate.MIN > now) {
                    startDate = now
                }
                endType = EndType.ON
                setEndDate(now)
            }
        }
        val item = buildNoteItem()
        val completedDates = completedDatesFlow.value
        item.completeProgress(completedDates)
        // This reassigns the same instance, so the StateFlow does not emit. RebindDates is sent to
        // redraw the dates.
        completedDatesFlow.value = completedDates
        sendProgressAsync(RebindDates(completedDatesFlow.value))
    }

    /**
     * Normalizes the end settings. ON without a date and AFTER with 0 or fewer instances both
     * become NEVER, and endDate and instances are kept only for a repeating item whose end type
     * matches. For example, WEEKLY with AFTER and 0 instances saves as NEVER with null instances.
     */
    private fun buildNoteItem(): NoteItem {
        val type = when {
            endType == EndType.ON && getEndDate() == null -> EndType.NEVER
            endType == EndType.AFTER && instances <= 0 -> EndType.NEVER
            else -> endType
        }
        return originalNoteItem.copy(
            title = title,
            reminderTime = reminderTime,
            startDate = startDate,
            pattern = getPattern(),
            frequency = getFrequency(),
            endType = type,
            endDate = when {
                repeat != ScheduleRepeat.NEVER && type == EndType.ON -> getEndDate()
                else -> null
            },
            instances = when {
                repeat != ScheduleRepeat.NEVER && type == EndType.AFTER -> instances
                else -> null
            }
        ).apply {
            // isNew and completions are assigned on the copy after it is built.
            isNew = this@ReminderStepViewModel.isNew
            completions = completedDatesFlow.value.buildCompletions(this)
        }
    }

    private fun sendProgressAsync(action: ProgressAction) = progressViewModelChannel.sendAsync(action)

    /**
     * Carries ProgressAction commands to the progress tab, separate from the base action channel.
     */
    val progressViewModelChannel = ViewModelChannel<ProgressAction>(this)

    /**
     * Commands for the progress tab: clear all, complete all, redraw the given dates, or refresh
     * after a schedule change.
     */
    sealed class ProgressAction {
        object ProgressClear : ProgressAction()
        data class RebindDates(val completedDates: CompletedDates) : ProgressAction()
        object ProgressComplete : ProgressAction()
        object ScheduleChanged : ProgressAction()
    }

    /**
     * Both fragment argument types load the same way.
     */
    fun setArgs(args: ReminderStepEditFragmentArgs) {
        originalNoteItemFlow.value = null
        load(args.noteId, args.noteItemId, NoteItem.Type.fromString(args.itemType))
    }

    fun setArgs(args: ReminderStepTabsFragmentArgs) {
        originalNoteItemFlow.value = null
        load(args.noteId, args.noteItemId, NoteItem.Type.fromString(args.itemType))
    }

    fun toggleDate(date: LocalDate) {
        completedDatesFlow.value.toggleDate(date)
        sendProgressAsync(RebindDates(completedDatesFlow.value))
    }

    fun toggleRange(range: DateRange) {
        // A range of exactly DAYS_IN_WEEK days is passed through shiftToNextDayOfWeek with the
        // start date's weekday, which is null when there is no start date. Other ranges are
        // toggled unchanged.
        completedDatesFlow.value.toggleRange(
            when (range.days) {
                DAYS_IN_WEEK -> range.shiftToNextDayOfWeek(startDate?.dayOfWeek)
                else -> range
            }
        )
        sendProgressAsync(RebindDates(completedDatesFlow.value))
    }

    /**
     * A blank or invalid item asks the view to delete it and returns false. Otherwise the item is
     * committed only if something changed, and true is returned either way.
     */
    fun trySave(): Boolean = when {
        isBlank || !isValid -> {
            sendAsync(NoteItemDelete)
            false
        }
        else -> {
            if (hasChanges) {
                commit()
            }
            true
        }
    }

    private fun updateProgressTab() {
        // Setters call this several times in a row, as populate does, and each call goes through
        // settler.runDelayed.
        settler.runDelayed {
            sendProgressAsync(ScheduleChanged)
        }
    }

    /**
     * Each row needs the rows above it: time needs a start date, repeat also needs a time, ends
     * also needs a repeat other than NEVER, and the end-date and instances rows need ON and AFTER
     * respectively.
     */
    private fun updateVisibility() {
        timeVisibility.set(if (startDate != null) View.VISIBLE else View.GONE)
        repeatVisibility.set(if (startDate != null && reminderTime != null) View.VISIBLE else View.GONE)
        endsVisibility.set(if (startDate != null && reminderTime != null && repeat != ScheduleRepeat.NEVER) View.VISIBLE else View.GONE)
        endDateVisibility.set(if (startDate != null && reminderTime != null && repeat != ScheduleRepeat.NEVER && endType == EndType.ON) View.VISIBLE else View.GONE)
        instancesVisibility.set(if (startDate != null && reminderTime != null && repeat != ScheduleRepeat.NEVER && endType == EndType.AFTER) View.VISIBLE else View.GONE)
        generateNextInstanceMessage()
    }

    /**
     * Each picker action carries the value the picker should open with.
     */
    sealed class ReminderStepAction {
        object NoteItemDelete : ReminderStepAction()
        data class StartDateClicked(val currentDate: LocalDate) : ReminderStepAction()
        data class ReminderTimeClicked(val currentTime: LocalTime) : ReminderStepAction()
        data class RepeatClicked(val currentRepeat: ScheduleRepeat) : ReminderStepAction()
        data class EndsClicked(val currentType: EndType) : ReminderStepAction()
        data class EndDateClicked(val currentDate: LocalDate) : ReminderStepAction()
        data class InstancesClicked(val currentInstances: Int) : ReminderStepAction()
    }

    companion object {
        /**
         * toggleRange uses DAYS_IN_WEEK to detect week ranges. The last value of each range is the
         * largest instance count that the repeat setter allows for that repeat.
         */
        const val DAYS_IN_WEEK: Long = 7

        val RANGE_OF_DAYS: IntRange = 1..365
        val RANGE_OF_WEEKS: IntRange = 1..52
        val RANGE_OF_MONTHS: IntRange = 1..12
    }
}

/*
 * Backs a note detail screen. It reads the note id, goal id and owner name from saved state and
 * turns the note stream into per-field flows. It keeps an editable completion timestamp in
 * completedFlow, which is seeded from each loaded note and flipped by completeToggle. onStop
 * writes that timestamp back through commit, but only for the owner's own note and only when it
 * changed. It also formats reminder items and builds a share reference from the last loaded note.
 */
package org.valnoria.gliv.ux.note.detail

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.asReferenceType
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.appScope
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.endDateTime
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.truncateTo0Seconds
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

open class NoteDetailViewModel<T>(
    val analytics: Analytics,
    @ApplicationContext protected val context: Context,
    private val dateFormatUtil: DateFormatUtil,
    protected val noteApi: NoteApi,
    private val photoUtil: PhotoUtil,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<T>() {

    sealed class NoteAction {
        class ShowError(val error: String) : NoteAction()
    }

    /**
     * If no id was saved, a default-constructed Uuid is used, so the note and item flows are still
     * built.
     */
    var noteId: Uuid = savedStateHandle.get<String>(NOTE_ID)?.uuid ?: Uuid()
    private val ownerName: String? = savedStateHandle.get<String>(OWNER_NAME)
    val noteActionChannel = ViewModelChannel<NoteAction>(this)

    var goalReferenceId: Uuid = savedStateHandle.get<String>(GOAL_ID)?.uuid ?: Uuid()
    var goalReferenceNote = noteApi.noteFlow(goalReferenceId)
    var goalReferenceTitle = goalReferenceNote.map { it?.title.preferEmpty() }

    /**
     * Holds the last note emitted by noteFlow. commit, noteDelete, toReference and the delayed
     * error check all read it, so each of them sees null until the first load.
     */
    private var originalNote: Note? = null
    private var goalDialogShown = false

    /**
     * The local completion state. The screen reads it, completeToggle changes it, and commit
     * persists it. Every new note emission overwrites it with the stored value.
     */
    val completedFlow = MutableStateFlow<LocalDateTime?>(null)
    protected var noteFlow = noteApi.noteFlow(noteId).onEach { note ->
        originalNote = note
        completedFlow.value = note?.completed

        // report an error if the note still hasn't loaded after a short wait
        if (note == null && errorJob == null) {
            // Only one check is pending at a time. After 500 ms, if originalNote is still null, a
            // general error is sent. The job reference is cleared only once the error has been
            // sent.
            errorJob = viewModelScope.launch {
                delay(500)
                if (originalNote != null) {
                    return@launch
                }
                noteActionChannel.sendAsync(NoteAction.ShowError(context.getString(R.string.general_error)))
                errorJob = null
            }
        }
    }.asStateFlow(null, viewModelScope)

    private var errorJob: Job? = null

    val creationDateFlow: Flow<LocalDateTime> = noteFlow.map { it?.creationDate ?: LocalDateTime.now() }
    val noteDateFlow: Flow<LocalDate?> = noteFlow.map { it?.noteDate }
    val titleFlow: Flow<String> = noteFlow.map { it?.title?.takeIf { it.isNotBlank() } ?: context.getString(R.string.thought_missing_title) }
    val detailFlow: Flow<String> = noteFlow.map {
        // Updates showDescription as a side effect, so it changes only while this flow is being
        // collected.
        showDescription.value = !it?.text.isNullOrBlank()
        it?.text.preferEmpty()
    }
    val targetFlow: Flow<LocalDate> = noteFlow.map { note ->
        showDateErrorState.value = note != null && note.targetDate == null
        note?.targetDate ?: LocalDate.now()
    }

    // reminders are hidden once the note is completed; goal references get their goal's title
    val noteItemsFlow: Flow<List<NoteItem>> = noteApi.noteItemsFlow(noteId).combine(completedFlow) { allNoteItems, completed ->
        allNoteItems.filter { noteItem -> !(completed != null && noteItem.type == NoteItem.Type.REMINDER) }
    }.onEach { noteItems ->
        noteItems.forEach { noteItem ->
            if (noteItem.refType == NoteItem.RefType.GOAL) {
                // Each goal title is fetched with first(), one lookup per goal item on every
                // emission. displayTitle is set on the item object in place.
                noteItem.reference?.let { noteId ->
                    val note = noteApi.noteFlow(Uuid(noteId)).first()
                    noteItem.displayTitle = note?.title.preferEmpty()
                }
            }
        }
    }

    /**
     * The note counts as the user's own when no owner name was passed in, and only then are
     * changes committed.
     */
    val isMine = ownerName == null

    val showCompleteNotice = MutableStateFlow(false)
    val showDescription = MutableStateFlow(false)
    val showDateErrorState = MutableStateFlow(false)

    /**
     * ONCE items show a fixed string. Otherwise frequency, end type and end date fill the format
     * string, and any missing part becomes an empty string.
     */
    private fun getFormatEndTime(noteItem: NoteItem): String {
        return if (noteItem.pattern == Pattern.ONCE) context.getString(org.valnoria.gliv.R.string.goal_repeat_once)
        else {
            val frequency = noteItem.frequency?.let { context.getString(it.resId) }.preferEmpty()
            val endType = noteItem.endType?.let { context.getString(it.titleId) }.preferEmpty()
            val date = endDateTime(noteItem)?.toLocalDate()?.let { dateFormatUtil.formatDateWeekdayYearAbbrevMonth(it) }.preferEmpty()
            context.getString(R.string.entry_reminder_repeat_end_format, frequency, endType, date)
        }
    }

    private fun getFormatStartTime(noteItem: NoteItem): String {
        val startDate = noteItem.startDate ?: LocalDate.now()
        // A missing start date or reminder time falls back to the current one, with seconds
        // zeroed.
        val reminderTime = noteItem.reminderTime ?: LocalTime.now().truncateTo0Seconds()
        val startDateTime = LocalDateTime.of(startDate, reminderTime)
        return dateFormatUtil.formatDateTimeWeekday(startDateTime)
    }

    fun itemTitleOrStartDate(item: NoteItem) =
        item.title ?: getFormatStartTime(item)

    /**
     * A titled item always gets its start time here, because getFormatStartTime never returns
     * null. An untitled item, whose title slot already shows the start time, gets the end
     * description instead.
     */
    fun itemStartOrEndTime(item: NoteItem) =
        (if (item.title == null) null else getFormatStartTime(item)) ?: getFormatEndTime(item)

    fun completeToggle() {
        val completed = completedFlow.value != null
        analytics.postEvent(if (completed) "Step Marked Complete" else "Step Marked Not Complete")
        // Unchecking sets null. Re-checking restores the loaded completion time if there was one,
        // otherwise now. For example, a note completed yesterday that is unchecked and then
        // checked again keeps yesterday's timestamp.
        completedFlow.value = if (completed) null else originalNote?.completed ?: LocalDateTime.now()

        // The completion notice appears at most once per view model instance, one second after a
        // note is first marked complete.
        if (!completed && !goalDialogShown) {
            goalDialogShown = true
            viewModelScope.launch {
                delay(1000)
                showCompleteNotice.value = true
            }
            analytics.postScreen("Step Celebration")
        }
    }

    /**
     * Launched in appScope so the write can finish after the view model is cleared. Nothing is
     * written if the note never loaded.
     */
    protected fun commit() {
        originalNote?.let { noteCopy ->
            appScope.launch {
                noteApi.noteSet(noteCopy.copy(completed = completedFlow.value), true, null)
            }
        }
    }

    fun onStop() {
        if (isMine) {
            // Skips the write when the completion state matches what was loaded, for example after
            // toggling twice.
            if (completedFlow.value != originalNote?.completed) {
                commit()
            }
        }
    }

    fun noteDelete() {
        // Falls back to THOUGHT when the note has not loaded yet.
        noteApi.noteDelete(noteId, originalNote?.type ?: NoteType.THOUGHT)
    }

    fun toReference(): ItemReference? {
        // Returns null until a note has loaded. Completed notes get a prefixed title.
        val note = originalNote ?: return null
        return ItemReference(
            uuid = noteId.toString(),
            type = note.type?.asReferenceType ?: ItemReference.Type.IMPRESSION,
            displayTitle = (
                if (completedFlow.value != null) context.getString(
                    R.string.entry_share_completed_prefix,
                    note.title
                ) else note.title
            ).preferEmpty()
        )
    }

    fun completedTimeSince(completedTime: LocalDateTime): String {
        val cal2Date = completedTime.toLocalDate()
        val calDate = LocalDate.now()
        // Counts calendar days, not 24-hour spans. For example, 3 days gives the plural "days ago"
        // text with 3, 8 gives the week-ago text, and 10 or more gives a formatted date. A future
        // completion date yields a negative count, which also falls to the formatted date.
        val daysAgo = ChronoUnit.DAYS.between(cal2Date, calDate).toInt()

        val middle = when (daysAgo) {
            0 -> context.getString(R.string.time_duration_today)
            in 1..6 -> context.resources.getQuantityString(R.plurals.days_ago, daysAgo, daysAgo)
            in 7..9 -> context.getString(R.string.time_duration_week_ago)
            else -> dateFormatUtil.formatDateYearAbbrevMonth(cal2Date)
        }

        return context.getString(R.string.entry_banner_completed, middle)
    }

    fun onReflect() {
        analytics.postEvent("Step Celebrate Reflect")
    }

    /**
     * Saved state keys for the screen arguments. A missing owner name is what makes isMine true.
     */
    companion object {
        private const val NOTE_ID = "noteId"
        private const val GOAL_ID = "goalId"
        private const val OWNER_NAME = "ownerName"
    }
}

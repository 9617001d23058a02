/*
 * Backs the note screen for impressions and goals. It reads its arguments from the
 * SavedStateHandle, loads or creates the note on start, and exposes observable fields and flows
 * for the layout to bind to. The note id drives the item and tag queries on NoteApi. Items are
 * merged with fixed header rows into uceItemsFlow, and tags are joined into one name string. Edits
 * stay in the title, text and emphasis fields until commit builds a Note from originalNote plus
 * those fields, so populate must run before any commit.
 */
package org.valnoria.gliv.ux.note.entry

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.R
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.mgr.analytics.Analytics
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Pattern
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.asStateFlow
import org.valnoria.gliv.model.data.ext.endDateTime
import org.valnoria.gliv.model.data.ext.flowOnDefault
import org.valnoria.gliv.model.data.ext.flowOnMain
import org.valnoria.gliv.model.data.ext.getFlow
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.data.ext.truncateTo0Seconds
import org.valnoria.gliv.model.db.note.Note
import org.valnoria.gliv.model.db.note.NoteItem
import org.valnoria.gliv.model.db.tag.NoteTag
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.repo.card.DtoAction
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.base.PhotoModel
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ui.widget.EmptyState

@Suppress("unused")
class NoteViewModel @ViewModelInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val analytics: Analytics,
    internal val clock: Clock,
    @ApplicationContext internal val context: Context,
    private val dateFormatUtil: DateFormatUtil,
    internal val noteApi: NoteApi,
    private val photoUtil: PhotoUtil,
    internal val prefs: Prefs,
    private val remoteConfig: RemoteConfig,
    private val userManager: UserManager,
) : BaseViewModel<NoteViewModel.NoteAction>(), PhotoModel {

    /**
     * Keys into savedStateHandle. NOTE_ID is the incoming argument, and REAL_NOTE_ID holds the id
     * the note flow observes.
     */
    companion object {
        private const val IS_NEW = "isNew"
        private const val NOTE_ID = "noteId"
        private const val NOTE_TYPE = "noteType"
        private const val REAL_NOTE_ID = "realNoteId"
        private const val CANNED_ITEMS = "cannedItems"
        private const val IS_READ_ONLY = "isReadOnly"
        private const val REFERENCE = "reference"
    }
    /**
     * One-shot events sent through sendAsync for the screen to act on. ItemDelete carries the
     * NoteItem itself, so the screen can delete it through noteItemDelete.
     */
    sealed class NoteAction {
        object NothingToShare : NoteAction()
        data class ItemEdit(val item: UceItem) : NoteAction()
        data class ToolClick(val type: NoteItem.Type) : NoteAction()
        data class ItemDelete(val item: NoteItem) : NoteAction()
        object ShowSignIn : NoteAction()
        object ShowOnBoarding : NoteAction()
        object NoteDelete : NoteAction()
        object TitleRequired : NoteAction()
    }
    val cannedItems: DtoAction? = savedStateHandle.get<DtoAction?>(CANNED_ITEMS)
    /**
     * A note is new when no noteId argument was passed. The result is written back into the
     * handle, so a restored instance reads the stored value instead of recomputing it.
     */
    val isNew: Boolean = savedStateHandle[IS_NEW] ?: (noteIdArg == null).also {
        savedStateHandle[IS_NEW] = it
    }

    /**
     * A missing flag means the screen is editable.
     */
    val isReadOnly: Boolean = savedStateHandle[IS_READ_ONLY] ?: false
    /**
     * Falls back to the argument, or to a freshly generated Uuid for a new note. The item and tag
     * queries follow its latest value through flatMapLatest.
     */
    private val noteIdFlow = savedStateHandle.getFlow(REAL_NOTE_ID, noteIdArg ?: Uuid(), viewModelScope)
    /**
     * A missing or unrecognised type falls back to IMPRESSION.
     */
    internal val noteType: NoteType = NoteType.fromString(savedStateHandle[NOTE_TYPE]) ?: NoteType.IMPRESSION
    private val reference: ItemReference? = savedStateHandle[REFERENCE]
    val toolbarTitleFlow = MutableStateFlow("")
    val titleHint = ObservableField<String>()
    /**
     * Starts as an empty list, so uceItems and buildNotePlus can read value synchronously before
     * the first database emission.
     */
    private val noteItemsFlow = noteIdFlow.flatMapLatest { noteApi.noteItemsFlow(it) }
        .asStateFlow(emptyList(), viewModelScope)
    private val noteTagsFlow = noteIdFlow.flatMapLatest { noteApi.noteTagsFlow(it) }
    val noteTagNamesField = ObservableField("")
    /**
     * Recomputes whenever items or tags change. Each result is also pushed into noteTagNamesField
     * on the main thread for the binding.
     */
    private val noteTagNamesFlow = noteItemsFlow.combine(noteTagsFlow, ::updateTags)
        .onEach { noteTagNamesField.set(it) }
        .flowOnMain()
        .asStateFlow("", viewModelScope)
    val isGoalFlow = MutableStateFlow(false)
    /**
     * The isGoal value is ignored in the lambda, but combining with isGoalFlow re-runs
     * combineItems when the note becomes a goal, because defaultList reads isGoalFlow.value to add
     * the EMPHASES row.
     */
    val uceItemsFlow: StateFlow<List<UceItem>> = noteItemsFlow
        .combine(isGoalFlow) { noteItems, isGoal -> combineItems(noteItems) }
        .flowOnDefault()
        .asStateFlow(emptyList(), viewModelScope)
    private val uceItems: List<UceItem> get() = uceItemsFlow.value

    /**
     * photoNew names the image file after this id, and photoAcquired reuses it as the item id
     * before generating a new one. Both calls must be made for the same photo, in that order.
     */
    private var nextItemId = Uuid()
    val emptyState = ObservableField(EmptyState.NOT_EMPTY)
    val formattedDate = ObservableField<String>()
    val spiritualField = ObservableBoolean()
    val socialField = ObservableBoolean()
    val physicalField = ObservableBoolean()
    val intellectualField = ObservableBoolean()
    val titleField = ObservableField("")
    val textField = ObservableField("")
    val titleVisibility = ObservableInt(View.VISIBLE)
    val textVisibility = ObservableInt(View.VISIBLE)
    val readOnlyTitleVisibility = ObservableInt(View.VISIBLE)
    val readOnlyTextVisibility = ObservableInt(View.VISIBLE)
    val separatorVisibility = ObservableInt(View.VISIBLE)
    override val photoFile = ObservableField<File>()
    override val photoVisibility =  ObservableInt(View.GONE)
    override val renditions = ObservableField<String>()
    /**
     * Declared below its first users, but it is a getter over a constructor parameter, so it is
     * readable during initialisation.
     */
    private val noteIdArg: Uuid? get() = savedStateHandle[NOTE_ID]
    /**
     * requireNotNull throws IllegalArgumentException with this message if the flow holds null.
     */
    val noteId get() = requireNotNull(noteIdFlow.value) { "Missing noteId" }
    /**
     * Header rows that every list starts with: DATE and TEXT, plus EMPHASES for goals. A new list
     * is built on each access, so its size (2 or 3) is the threshold hasContent compares against.
     */
    private val defaultList get() = mutableListOf<UceItem>().apply {
        add(UceItem(UceType.DATE))
        add(UceItem(UceType.TEXT))
        if (isGoalFlow.value) {
            add(UceItem(UceType.EMPHASES))
        }
    }
    /**
     * Written as a side effect of combineItems, not by callers.
     */
    var primaryRenditions: String? = null
    /**
     * Baseline set in populate. buildNote copies it and hasChanges compares against it.
     */
    private var originalNote: Note? = null
    /**
     * Reads are trimmed, so "  hi " reads as "hi" while the bound field keeps the spaces.
     */
    private var title: String?
        get() = titleField.get()?.trim()
        set(value) = titleField.set(value)
    private var text: String?
        get() = textField.get()?.trim()
        set(value) = textField.set(value)
    /**
     * Also true when any note item exists. For example, a goal with one image has 3 header rows
     * plus the image and its divider, and 5 > 3.
     */
    val hasContent get() = !title.isNullOrBlank() || !text.isNullOrBlank() || (uceItems.size > defaultList.size)
    /**
     * Before populate, originalNote is null, so any non-null title or text counts as a change.
     */
    val hasChanges get() = originalNote?.title != title || originalNote?.text != text
    val hasImage get() = uceItems.any { it.type == UceType.IMAGE }
    var isFirstNote = false
        private set
    /**
     * Limits are read from remote config on every access.
     */
    val noteTextLength: Int get() = remoteConfig.noteTextLength
    val noteTitleLength: Int get() = remoteConfig.noteTitleLength
    var noteWasSaved = false

    /**
     * The init block comes after every stored property, so load sees them all initialised.
     */
    init {
        load()
    }

    /**
     * Builds the display list: header rows, then each known item followed by a DIVIDER. An
     * impression with two items gives DATE, TEXT, item, DIVIDER, item, DIVIDER. UNKNOWN items are
     * skipped here, which keeps asUceItem from throwing.
     */
    private fun combineItems(noteItems: List<NoteItem>): List<UceItem> {
        val items: MutableList<UceItem> = defaultList.toMutableList()
        noteItems.forEach {
            if (it.type != NoteItem.Type.UNKNOWN) {
                items.add(it.asUceItem)
                items.add(UceItem(UceType.DIVIDER))
            }
        }

        // The last IMAGE in list order supplies the renditions. The value is null when there is no
        // image.
        primaryRenditions = items.lastOrNull { it.type == UceType.IMAGE }?.noteItem?.renditions

        return items
    }

    /**
     * The default argument builds the note at call time from the current fields. Read-only screens
     * never write.
     */
    private fun commit(
        note: Note = buildNote(),
        sync: Boolean = false,
        logAnalytics: Boolean = false
    ) {
        if (!isReadOnly) noteApi.noteSet(note, sync, logAnalytics)
    }

    private fun emphasisToggle(field: ObservableBoolean) = field.set(!field.get())
    /**
     * hasTitle has already confirmed that noteItem and its title are non-null and non-blank, which
     * both !! operators depend on.
     */
    fun itemTitleOrStartDate(item: UceItem) =
        if (hasTitle(item)) item.noteItem!!.title!! else getFormatStartTime(item)
    /**
     * Titled items show title plus start time. Untitled ones shift down to show start time plus
     * repeat/end text.
     */
    fun itemStartOrEndTime(item: UceItem) =
        if (hasTitle(item)) getFormatStartTime(item) else getFormatEndTime(item)

    /**
     * Runs on Main, and only noteGet moves to IO. populate sets originalNote and the fields before
     * prepopulate may replace the title, and updateVisibility reads title and text after both. A
     * note not found in storage is replaced by an unsaved Note from noteNew.
     */
    private fun load() = launch(Dispatchers.Main) {
        noteWasSaved = false
        val now = LocalDateTime.now(clock)
        // Shows the current time at once. populate then replaces it with the note's creation date.
        updateDate(now)
        titleHint.set(context.getString(if (noteType == NoteType.GOAL) R.string.goal_field_title else R.string.impression_field_title))
        val note = withContext(Dispatchers.IO) { noteApi.noteGet(noteId) } ?: noteNew()
        populate(note)
        if (isNew) prepopulate()
        updateVisibility()
        val isGoal = note.type == NoteType.GOAL
        // The first matching branch wins, so the new-note titles take priority over the read-only
        // ones.
        toolbarTitleFlow.value = when {
            isNew && isGoal -> context.getString(R.string.goal_new_title)
            isNew -> context.getString(R.string.impression_new_title)
            isReadOnly && isGoal -> context.getString(R.string.goal_view_page_title)
            isReadOnly -> context.getString(R.string.impression_view_page_title)
            isGoal -> context.getString(R.string.goal_edit_title)
            else -> context.getString(R.string.impression_edit_title)
        }
        // A stored type overrides the hint chosen from the NOTE_TYPE argument.
        note.type?.let { titleHint.set(context.getString(if (it == NoteType.GOAL) R.string.goal_field_title else R.string.impression_field_title)) }
        // The flag is set before the event is sent, so onboarding is requested at most once.
        if (!prefs.uceOnboardingComplete) {
            prefs.uceOnboardingComplete = true
            sendAsync(NoteAction.ShowOnBoarding)
        }
    }

    fun noteDelete() {
        noteApi.noteDelete(noteId)
        analytics.postEvent("entry-edit-delete")
    }

    fun noteItemDelete(noteItem: NoteItem) {
        noteApi.noteItemDelete(noteItem)
    }

    /**
     * Builds the note from noteId and the argument type without storing it. isFirstNote is true
     * only when the store holds no notes at all.
     */
    private suspend fun noteNew(): Note {
        val note = Note(id = noteId, type = noteType)
        if (isReadOnly) {
            emptyState.set(EmptyState.ENTRY_MISSING)
            toolbarTitleFlow.value = ""
        } else {
            emptyState.set(EmptyState.NOT_EMPTY)
        }
        isFirstNote = noteApi.countNotes() == 0
        return note
    }

    /**
     * Any other Emphasis value is ignored.
     */
    fun onEmphasisClick(emphasis: Emphasis) {
        when (emphasis) {
            Emphasis.SPIRITUAL -> emphasisToggle(spiritualField)
            Emphasis.SOCIAL -> emphasisToggle(socialField)
            Emphasis.PHYSICAL -> emphasisToggle(physicalField)
            Emphasis.INTELLECTUAL -> emphasisToggle(intellectualField)
            else -> {}
        }
    }

    /**
     * Commits first so the item editor works against the stored note. The condition reduces to
     * !isNew || type != REFERENCE, so REFERENCE rows on a new note do nothing.
     */
    fun onItemClick(item: UceItem) {
        if ((!isNew) ||
            (isNew && item.type != UceType.REFERENCE)) {
            commit()
            sendAsync(NoteAction.ItemEdit(item))
        }
    }

    /**
     * Header rows have no noteItem, so they send no event and the call returns null.
     */
    fun onItemDeleteClick(item: UceItem) = item.noteItem?.let { sendAsync(NoteAction.ItemDelete(it)) }

    /**
     * CIRCLES is the share tool. It sends NothingToShare when hasContent is false; otherwise it
     * commits with sync on before the tool event. Other tools commit without sync.
     */
    fun onToolClick(itemType: NoteItem.Type) {
        val doShare = itemType == NoteItem.Type.CIRCLES
        if (doShare && !hasContent) {
            sendAsync(NoteAction.NothingToShare)
            return
        }
        commit(sync = doShare)
        sendAsync(NoteAction.ToolClick(itemType))
    }

    /**
     * Stores an IMAGE item whose id matches the file name from photoNew and marks it isNew. It
     * then reserves a fresh id for the next photo.
     */
    override fun photoAcquired() {
        val item = NoteItem(
            id = nextItemId,
            noteId = noteId,
            type = NoteItem.Type.IMAGE
            
        ).apply {
            isNew = true
        }
        noteApi.noteItemSet(item)
        nextItemId = Uuid()
    }

    override fun photoCancel() = photoDelete()

    /**
     * The target file comes from photoNew, which also posts the image-save analytics event.
     */
    @Throws(IOException::class)
    override fun photoCopy(stream: InputStream) {
        photoUtil.copyImageFile(stream, photoNew())
    }

    override fun photoDelete() {
        analytics.postEvent("entry-image-delete")
    }

    override fun photoNew(): File {
        analytics.postEvent("entry-image-save")
        return photoUtil.imageFile("${nextItemId}.jpg")
    }

    /**
     * Makes the note the baseline and copies its values into the bound fields. Null emphasis flags
     * become false. Setting isGoalFlow here makes uceItemsFlow rebuild with or without the
     * EMPHASES row.
     */
    private fun populate(note: Note) = note.run {
        originalNote = this
        updateDate(creationDate)
        this@NoteViewModel.title = this.title
        this@NoteViewModel.text = this.text
        isGoalFlow.value = type == NoteType.GOAL
        spiritualField.set(spiritual == true)
        socialField.set(this.social == true)
        intellectualField.set(intellectual == true)
        physicalField.set(physical == true)
    }

    /**
     * Acts only when a reference was passed. It stores a REFERENCE item built from it, and if the
     * canned DtoAction has a title, applies that title to both originalNote and the field, so
     * hasChanges stays false for it.
     */
    private fun prepopulate() {
        if (reference != null) {
            val item = NoteItem(
                noteId = noteId,
                type = NoteItem.Type.REFERENCE,
                title = reference.title,
                renditions = reference.renditions,
                refItemId = reference.itemId,
                refType = reference.type.getAsRefType()
            ).apply {
                this.isNew = true
            }
            noteApi.noteItemSet(item)
            cannedItems?.title?.let {
                originalNote = originalNote?.copy(title = it)
                title = it
            }
        }
    }

    /**
     * Converts a fraction to a whole percent, for example 0.456 gives 46.
     */
    fun progress(item: UceItem) = (item.progress * 100).roundToInt()

    /**
     * Returns an empty string when the item has no refType.
     */
    fun refType(item: UceItem) = (item.noteItem?.refType)?.let { context.getString(it.nameId) } ?: ""

    /**
     * Throws IllegalArgumentException if populate has not run yet. Emphasis flags are stored only
     * for goals; an impression saves null for all four even if the fields were toggled.
     */
    private fun buildNote(): Note {
        val original = originalNote ?: throw IllegalArgumentException("originalNote is required")
        val modificationDate = LocalDateTime.now(clock)
        return original.copy(
            modificationDate = modificationDate,
            title = title,
            text = text,
            spiritual = if (isGoalFlow.value) spiritualField.get() else null,
            social = if (isGoalFlow.value) socialField.get() else null,
            intellectual = if (isGoalFlow.value) intellectualField.get() else null,
            physical = if (isGoalFlow.value) physicalField.get() else null
        )
    }

    /**
     * Attaches a snapshot of the current items list.
     */
    private fun buildNotePlus() = NotePlus(buildNote()).also {
        it.items = noteItemsFlow.value.toMutableList()
        it.dateFormatUtil = dateFormatUtil
    }

    private fun showSignInPrompt() =
        sendAsync(NoteAction.ShowSignIn)

    /**
     * Returns whether the screen may close. An empty note sends NoteDelete, and a goal without a
     * title sends TitleRequired; both return false. Otherwise the note is committed with sync and
     * analytics. A signed-out user who can sign in and whose note is the first is then prompted,
     * returning false after the save. Read-only screens return true without writing.
     */
    fun trySave(fragment: Fragment): Boolean {
        if (!isReadOnly) {
            if (!hasContent) {
                sendAsync(NoteAction.NoteDelete)
                return false
            }

            if (isGoalFlow.value) {
                if (title.isNullOrBlank()) {
                    sendAsync(NoteAction.TitleRequired)
                    return false
                }
            }

            val note = buildNote()
            if (isChanged()) {
                noteWasSaved = true
                commit(note, true, true)
            }

            if (!userManager.isSignedIn() && userManager.canSignIn(fragment.requireActivity())) {
                if (isFirstNote) {
                    showSignInPrompt()
                    return false
                }
            }
        }
        return true
    }

    private fun isChanged(): Boolean {
        return true
    }

    /**
     * A missing date or time falls back to the current date or to the current time truncated to
     * whole seconds, before formatting with weekday.
     */
    @Suppress("SameParameterValue")
    private fun getFormatStartTime(
        item: UceItem
    ): String {
        val noteItem = item.noteItem
        val date: LocalDate = noteItem?.startDate ?: LocalDate.now()
        val time: LocalTime = noteItem?.reminderTime ?: LocalTime.now().truncateTo0Seconds()
        val dateTime = LocalDateTime.of(date, time)
        return dateFormatUtil.formatDateTimeWeekday(dateTime)
    }
    /**
     * ONCE reminders show a fixed string. Otherwise frequency, end type and end date fill the
     * format, each passed through preferEmpty when absent.
     */
    private fun getFormatEndTime(item: UceItem): String {
        val noteItem = item.noteItem ?: return ""
        if (noteItem.pattern == Pattern.ONCE) {
            return context.getString(R.string.reminder_repeat_once)
        }
        val freq = preferEmpty(noteItem.frequency?.let { context.getString(it.resId) })
        val type = preferEmpty(noteItem.endType?.let { context.getString(it.titleId) })
        val time = preferEmpty(noteItem.endDateTime()?.toLocalDate()?.let(dateFormatUtil::formatDateWeekdayYearAbbrevMonth))
        return context.getString(R.string.entry_reminder_repeat_end_format, freq, type, time)
    }
    private fun updateDate(dateTime: LocalDateTime) =
        formattedDate.set(dateFormatUtil.formatDateTimeLong(dateTime))

    /**
     * Rows without a noteItem count as untitled.
     */
    private fun hasTitle(item: UceItem) = !item.noteItem?.title.isNullOrBlank()

    // Read-only notes show the saved tags item title instead of the live tag list
    private fun updateTags(noteItems: List<NoteItem>, noteTags: List<NoteTag>) =
        preferEmpty(noteTags
            .asSequence()
            .sortedBy { noteTag ->
                noteTag.associatedDate
            }
            .map { it.name }
            .joinToString(separator = context.getString(R.string.separator_comma)) { word ->
                word.capitalize()
            })
            .let { if (!isReadOnly) it else noteItems.find { it.type == NoteItem.Type.TAGS }?.title ?: "" }

    /**
     * Editable inputs show only when not read-only. Read-only views show only when they have
     * content. The separator hides only on a read-only note with both title and text blank.
     */
    private fun updateVisibility() {
        titleVisibility.set(if (!isReadOnly) View.VISIBLE else View.GONE)
        textVisibility.set(if (!isReadOnly) View.VISIBLE else View.GONE)
        separatorVisibility.set(if (isReadOnly && title.isNullOrBlank() && text.isNullOrBlank()) View.GONE else View.VISIBLE)
        readOnlyTitleVisibility.set(if (isReadOnly && !title.isNullOrBlank()) View.VISIBLE else View.GONE)
        readOnlyTextVisibility.set(if (isReadOnly && !text.isNullOrBlank()) View.VISIBLE else View.GONE)
    }

    /**
     * AUDIO and TRACK both map to AUDIO. Any other type gives a null refType.
     */
    private fun ItemReference.Type.getAsRefType() = when(this) {
        ItemReference.Type.ARTICLE -> NoteItem.RefType.ARTICLE
        ItemReference.Type.IMAGE -> NoteItem.RefType.IMAGE
        ItemReference.Type.AUDIO, ItemReference.Type.TRACK -> NoteItem.RefType.AUDIO
        ItemReference.Type.VIDEO -> NoteItem.RefType.VIDEO
        ItemReference.Type.EVENT -> NoteItem.RefType.EVENT
        ItemReference.Type.ACTIVITY_IDEA -> NoteItem.RefType.ACTIVITY_IDEA
        ItemReference.Type.GOAL_IDEA -> NoteItem.RefType.GOAL_IDEA
        ItemReference.Type.IMPRESSION -> NoteItem.RefType.IMPRESSION
        ItemReference.Type.GOAL -> NoteItem.RefType.GOAL
        else -> null
    }

    /**
     * UNKNOWN throws, which is why combineItems filters it out first.
     */
    private val NoteItem.asUceItem get() = when (type) {
        NoteItem.Type.IMAGE -> UceItem(UceType.IMAGE, this)
        NoteItem.Type.REMINDER -> UceItem(UceType.REMINDER, this)
        NoteItem.Type.STEP -> UceItem(UceType.STEP, this)
        NoteItem.Type.REFERENCE -> UceItem(UceType.REFERENCE, this)
        NoteItem.Type.CIRCLES -> UceItem(UceType.CIRCLE, this)
        NoteItem.Type.TAGS -> UceItem(UceType.TAG, this)
        NoteItem.Type.UNKNOWN -> throw IllegalStateException ("NoteItem.Type is UNKNOWN")
    }

    /**
     * Builds a full NotePlus on each read, so it throws before load has populated originalNote.
     */
    val referenceTitle get() = buildNotePlus().title
}

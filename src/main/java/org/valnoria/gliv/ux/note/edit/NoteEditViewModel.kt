/*
 * A base ViewModel for editing a note: its title, its detail text, and a list of note items
 * (references, images and reminders) along with the completions of each reminder. The item list is
 * kept as one JSON string in SavedStateHandle, where every add, delete and update re-encodes the
 * whole list and noteItemsStateFlow decodes it back, so the reminder and photo flows all derive
 * from saved state. Calls are expected in order: load() fetches or creates the note and its
 * originals, bind() copies them into the flows, edits arrive through the onChange and item methods
 * and through onResume, and commit() writes the built note, items and completions to the repo.
 * Subclasses supply canSaveFlow and may override the lifecycle steps.
 */
package org.valnoria.gliv.ux.note.edit

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.NavData
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Completion
import org.valnoria.gliv.model.db.user.note.Note
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.db.user.note.Tag
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.model.repository.UserPrefsRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.base.buildDialogDiscard
import org.valnoria.gliv.ui.ext.replaceFirst
import org.valnoria.gliv.ui.photo.PhotoModel
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.ext.getMutableStateFlow
import org.valnoria.gliv.util.ext.getString
import org.valnoria.gliv.util.ext.limit
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.preferNull
import org.valnoria.gliv.util.ext.stateInEagerly
import org.valnoria.mobile.ext.stateInDefault

abstract class NoteEditViewModel(
    analytics: Analytics,
    private val navHelper: NavHelper,
    protected val noteApi: NoteRepo,
    private val photoUtil: PhotoUtil,
    private val remoteConfig: RemoteConfig,
    protected val savedStateHandle: SavedStateHandle,
    tag: String,
    private val userPrefsApi: UserPrefsRepo,
) : BaseViewModel(analytics, tag),
    PhotoModel {

    val contextFlow = MutableStateFlow<Context?>(null)

    /**
     * Null until load() creates a new note and publishes its id here.
     */
    private val _noteIdFlow = MutableStateFlow(savedStateHandle.getString("noteId")?.let { noteId -> Uuid(noteId) })
    val noteIdFlow = _noteIdFlow
    /**
     * Read once at construction from the "noteId" key, so it stays true after load() writes an id
     * for a new note.
     */
    open val isNew: Boolean = savedStateHandle.getString("noteId") == null
    var isChanged: Boolean = false
    /**
     * Set by bind() when the note is started from a reference; commit() then shows a saved toast
     * if a context is present.
     */
    var notifyOnSave = false
    protected var originalNote = Note()
    protected var originalItems = emptyList<NoteItem>()
    protected var originalCompletions = mapOf<Uuid, List<Completion>>()
    /**
     * Backed by saved state under TITLE_KEY, so the title is restored when the ViewModel is
     * recreated.
     */
    val _titleFlow: MutableStateFlow<String> = savedStateHandle.getMutableStateFlow(TITLE_KEY, "", viewModelScope)
    val titleFlow = _titleFlow
    /**
     * Restores the text that onChangeDetail stored URL-encoded, after trimming any '|' characters
     * from both ends; for example "hello+world" decodes back to "hello world".
     */
    private val _detailFlow = MutableStateFlow(savedStateHandle.getString(DETAIL_KEY)?.trim('|')?.let { URLDecoder.decode(it, "utf-8") } ?: "")
    val detailFlow = _detailFlow.asStateFlow()
    private val _discoverArticleFlow = MutableStateFlow<NoteItem?>(null)
    val discoverArticleFlow = _discoverArticleFlow.asStateFlow()
    /**
     * Decodes the JSON list from saved state, with "[]" used when the key is absent and an empty
     * list as the initial value.
     */
    protected val noteItemsStateFlow = savedStateHandle.getStateFlow(NOTE_ITEMS_KEY, "[]")
        .map { Json.decodeFromString<List<NoteItem>>(it) }
        .stateInEagerly(viewModelScope, emptyList())
    val noteItemsFlow = noteItemsStateFlow
        .onEach {
            // For a new note, each item that photoUtil maps to an image file must already exist on
            // disk; a missing file throws IllegalStateException with the directory listing, and
            // items that map to no file are skipped.
            if (isNew) {
                withContext(Dispatchers.IO) {
                    it.mapNotNull { noteItem -> photoUtil.imageFile(noteItem) }
                        .forEach { imageFile ->
                            if (!imageFile.exists()) {
                                throw IllegalStateException("imageFile does not exist: $imageFile | ${imageFile.name} | ${imageFile.parentFile?.list()?.toList()}")
                            }
                        }
                }
            }
        }
        .stateInDefault(viewModelScope, emptyList())
    val remindersFlow = noteItemsFlow
        .map { it.filter { noteItem -> noteItem.type == NoteItem.Type.REMINDER } }
        .stateInDefault(viewModelScope, emptyList())
    /**
     * Completions keyed by reminder item id; commit() attaches them to items and onResume replaces
     * entries in this map in place.
     */
    protected val _completionsFlow = MutableStateFlow(mutableMapOf<Uuid, List<Completion>>())
    val completionsFlow = _completionsFlow.asStateFlow()
    val photosFlow = noteItemsFlow
        .map { it.filter { noteItem -> noteItem.type == NoteItem.Type.IMAGE } }
        .stateInDefault(viewModelScope, emptyList())
    override var limitPromptHasBeenShown = false
    override val photoFileFlow = MutableStateFlow<File?>(null).asStateFlow()
    override val renditionsFlow = MutableStateFlow<String?>(null).asStateFlow()
    /**
     * Up to 10 photos.
     */
    override val photoLimit = 10
    /**
     * Id reserved for the next photo: photoNew() names the file "<id>.jpg" and photoAcquired()
     * creates the image item with the same id, so each image item finds its file.
     */
    var nextItemId = Uuid().toString()

    protected val _selectedTagFlow = MutableStateFlow<Tag?>(null)
    val selectedTagFlow = _selectedTagFlow.asStateFlow()
    abstract val canSaveFlow: StateFlow<Boolean>

    open fun checkSave(): Boolean {
        return true
    }

    private val _isBusyFlow = MutableStateFlow(false)
    val isBusyFlow = _isBusyFlow.asStateFlow()

    /**
     * Mirrors the stored gallery-limit flag into limitPromptHasBeenShown for PhotoModel.
     */
    init {
        userPrefsApi.galleryLimitShownFlow
            .onEach { limitPromptHasBeenShown = it }
            .launchIn(viewModelScope)
    }

    /**
     * Marks the ViewModel busy, builds the note, attaches to each item its completions by id (null
     * when the item has none) and hands everything to noteSet; the finally block clears the busy
     * flag even when noteSet throws.
     */
    open suspend fun commit() {
        delay(250)
        _isBusyFlow.value = true
        try {
            val note = build()
            val noteItems = noteItemsStateFlow.value
            noteItems.forEach { noteItem ->
                noteItem.completions = _completionsFlow.value[noteItem.id]
            }
            noteApi.noteSet(note, true, noteItems)
            if (notifyOnSave && contextFlow.value != null) {
                showToast({ it.getString(R.string.saved_to_gliv) }, true)
            }
        } finally {
            _isBusyFlow.value = false
        }
    }

    /**
     * Loads the note by its saved id; if there is no id, or noteGet returns null, newNote()
     * supplies one and its id replaces the saved id and the flow value.
     */
    open suspend fun load() {
        originalNote =
            savedStateHandle.getString("noteId")?.let { noteId -> noteApi.noteGet(Uuid(noteId), null) }
                ?: newNote().also {
                    _noteIdFlow.value = it.id
                    savedStateHandle["noteId"] = it.id.uuid
                }
        // A new note takes its items from saved state, since none exist in the repo yet (read from the key newNote()
        // just wrote, not noteItemsStateFlow, which may not have caught up). An existing note reads items and
        // reminder completions from the repo.
        originalItems = if (isNew) Json.decodeFromString(savedStateHandle[NOTE_ITEMS_KEY] ?: "[]") else noteApi.noteItemsGet(originalNote.id, null)
        // One completionsGet call per reminder item, so a note with three reminders makes three
        // repo calls.
        originalCompletions = if (isNew) {
            emptyMap()
        } else {
            originalItems.asSequence()
                .filter { it.type == NoteItem.Type.REMINDER }
                .associate {
                    it.id to noteApi.completionsGet(it.id)
                }
        }
    }

    /**
     * Must run after load(), since it reads originalNote, originalItems and originalCompletions.
     * The detail goes through onChangeDetail so it is limited and saved, and the saved item list
     * is overwritten with originalItems.
     */
    open fun bind() {
        _titleFlow.value = originalNote.title.preferEmpty().limit(remoteConfig.noteTitleLength.toInt())
        onChangeDetail(originalNote.text.orEmpty())
        savedStateHandle[NOTE_ITEMS_KEY] = Json.encodeToString<List<NoteItem>>(originalItems)
        _completionsFlow.value = originalCompletions.toMutableMap()

        // Only a new, empty note is seeded with a reference item; the "reference" key takes
        // precedence over the reference in nav data looked up by "dataId".
        if (isNew && originalItems.isEmpty()) {
            val dataId = savedStateHandle.getString("dataId")
            val navData = dataId?.let { navHelper.getData<NavData>(it) }

            val ref = savedStateHandle.get<ItemReference>("reference")
                ?: navData?.reference

            ref?.let {
                val article = NoteItem(
                    noteId = originalNote.id,
                    type = NoteItem.Type.REFERENCE,
                    title = it.title,
                    renditions = it.renditions,
                    reference = it.itemId,
                    refType = it.type?.itemReference(),
                )
                article.displayTitle = it.title
                _discoverArticleFlow.value = article
                noteItemAdd(article)
                // An action in the nav data replaces the title and detail with its own title and
                // purpose.
                navData?.action?.let {
                    _titleFlow.value = it.title.preferEmpty()
                    _detailFlow.value = it.purpose.preferEmpty()
                }
                notifyOnSave = true
            }
        }
    }

    /**
     * Copies originalNote, keeping its id and other fields, with only the trimmed title and text
     * replaced.
     */
    open fun build(): Note =
        originalNote.copy(
            title = _titleFlow.value.trim().preferNull(),
            text = _detailFlow.value.trim().preferNull(),
        )

    override fun limitPromptWasShown() {
        viewModelScope.launch {
            userPrefsApi.setGalleryLimitShown(true)
        }
    }

    /**
     * Creates a THOUGHT note from whatever title and detail the flows currently hold.
     */
    protected open suspend fun newNote(): Note {
        return Note(
            type = NoteType.THOUGHT,
            title = _titleFlow.value,
            text = _detailFlow.value,
        )
    }

    /**
     * Prepends the item, so items [A, B] plus C become [C, A, B], and writes the whole list back
     * to saved state.
     */
    protected fun noteItemAdd(item: NoteItem) {
        val noteItems = listOf(item) + noteItemsStateFlow.value
        savedStateHandle[NOTE_ITEMS_KEY] =
            Json.encodeToString<List<NoteItem>>(noteItems)
    }

    /**
     * The flow holds the limited text, while saved state receives the whole value, URL-encoded;
     * the _detailFlow initializer decodes it on restore.
     */
    fun onChangeDetail(value: String) {
        _detailFlow.value = value.limit(remoteConfig.noteTextLength.toInt())
        savedStateHandle[DETAIL_KEY] = URLEncoder.encode(value, "utf-8")
    }

    fun onChangeTitle(value: String) {
        _titleFlow.value = value.limit(remoteConfig.noteTitleLength.toInt())
    }

    /**
     * Unsaved changes are dropped only after the discard dialog is confirmed; then [onCancelled] runs, or without one
     * the screen closes.
     */
    fun onCancel(onCancelled: (() -> Unit)? = null) {
        // Without a callback, cancelling pops the back stack; with changes pending, the discard
        // dialog runs cancel only on confirmation.
        val cancel = onCancelled ?: ::popBackStack
        if (isChanged) setDialogUiState(buildDialogDiscard(::dismissDialog, cancel)) else cancel()
    }

    fun onSave() {
        // The save runs in viewModelScope and is handed that scope.
        viewModelScope.launch { SaveAction(this@NoteEditViewModel)(this) }
    }

    fun itemDelete(item: NoteItem) {
        // Rewrites the saved list without the entries that SameIdNoteItemPredicate matches for the
        // item.
        val noteItems = noteItemsStateFlow.value.filterNot(SameIdNoteItemPredicate(item))
        savedStateHandle[NOTE_ITEMS_KEY] = Json.encodeToString<List<NoteItem>>(noteItems)
    }

    /**
     * Drops the discover article the note was started from.
     */
    fun removeReference() {
        // Deletes the reference item from the list before clearing the flow, so the item and the
        // discover article are removed together.
        _discoverArticleFlow.value?.let { itemDelete(it) }
        _discoverArticleFlow.value = null
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the held Context when the ViewModel is cleared.
        contextFlow.value = null
    }

    /**
     * Reads results left in the given handle by other screens under three keys, in the order add,
     * delete, update. Each key is removed as it is read, so each result is applied only once, and
     * invalid JSON is logged and skipped.
     */
    open fun onResume(handle: SavedStateHandle) {
        handle.remove<String>("noteItemAdd")
            ?.let { noteItemJson ->
                try {
                    val item = Json.decodeFromString<NoteItem>(noteItemJson)
                    noteItemAdd(item)
                } catch (e: Exception) {
                    Logger.e(e) { "Invalid json in savedstate[noteItemAdd]: ${noteItemJson}" }
                }
            }

        handle.remove<String>("noteItemDelete")
            ?.let { noteItemJson ->
                try {
                    val deletedItem = Json.decodeFromString<NoteItem>(noteItemJson)
                    // Removes every item whose id matches the deleted one.
                    val noteItems = noteItemsStateFlow.value.filter { item -> item.id != deletedItem.id }
                    this@NoteEditViewModel.savedStateHandle[NOTE_ITEMS_KEY] =
                        Json.encodeToString<List<NoteItem>>(noteItems)
                } catch (e: Exception) {
                    Logger.e(e) { "Invalid json in savedstate[noteItemDelete]: ${noteItemJson}" }
                }
            }

        handle.remove<String>("noteItemUpdate")
            ?.let { noteItemJson ->
                try {
                    val updatedItem = Json.decodeFromString<NoteItem>(noteItemJson)
                    // Swaps in the updated item at the position of the first item with the same
                    // id.
                    val noteItems = noteItemsStateFlow.value.replaceFirst(updatedItem) { it.id == updatedItem.id }
                    this@NoteEditViewModel.savedStateHandle[NOTE_ITEMS_KEY] =
                        Json.encodeToString<List<NoteItem>>(noteItems)

                    // The completions of a reminder are read from this ViewModel's own saved state
                    // under "completions", not from the handle passed in.
                    if (updatedItem.type == NoteItem.Type.REMINDER) {
                        this@NoteEditViewModel.savedStateHandle.remove<String>("completions")
                            ?.let { completionsJson ->
                                try {
                                    val completions = Json.decodeFromString<List<Completion>>(completionsJson)
                                    with(_completionsFlow.value) {
                                        this[updatedItem.id] = completions
                                    }
                                } catch (e: Exception) {
                                    Logger.e(e) { "Invalid json in savedstate[completions]: ${completionsJson}" }
                                }
                            }
                    }
                } catch (e: Exception) {
                    Logger.e(e) { "Invalid json in savedstate[noteItemUpdate]: ${noteItemJson}" }
                }
            }
    }

    override fun photoAcquired() {
        // Uses the id that photoNew() already used for the file name, then draws a fresh id for
        // the next photo.
        noteItemAdd(NoteItem(noteId = originalNote.id, id = Uuid(nextItemId), type = NoteItem.Type.IMAGE))
        nextItemId = Uuid().toString()
    }

    override fun photoCancel() {}

    @Throws(IOException::class)
    override fun photoCopy(stream: InputStream) {
        val file = photoNew()
        photoUtil.copyImageFile(stream, file)
    }

    override fun photoDelete() {}
    /**
     * Resolves the file for the next photo from nextItemId, so photoCopy writes to the file that
     * photoAcquired() later links.
     */
    override fun photoNew() = photoUtil.imageFile("$nextItemId.jpg")
    /**
     * Runs ResetAction in viewModelScope and hands it that scope.
     */
    fun reset() {
        viewModelScope.launch {
            ResetAction(this@NoteEditViewModel)(this)
        }
    }

    /**
     * Keys for the title, the URL-encoded detail and the JSON item list in SavedStateHandle.
     */
    companion object {
        protected const val TITLE_KEY = "title"
        protected const val DETAIL_KEY = "detail"
        private const val NOTE_ITEMS_KEY = "noteItems"
    }
}

/*
 * Builds the state for a thoughts list screen that shows all thoughts, one tag's collection, or
 * search results. Route arguments written by uiState drive the mode, title and tag flows. Notes
 * from NoteRepo are filtered by tag and filled with their items and tag. They are then combined
 * with today's occurrences, the seen set, the mode and the search texts into one sorted list, and
 * collecting that list also sets the empty state. Selection, deletion and moving to another tag
 * work on selectedThoughtsFlow, and delete and move run on the injected appScope rather than
 * viewModelScope.
 */
package org.valnoria.gliv.ux.thought.list

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlin.comparisons.compareBy
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.domain.ChangeTagUseCase
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.Tag
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.model.repository.OccurrenceRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.base.buildDialogConfirm
import org.valnoria.gliv.ui.util.TodayFlow
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.thought.edit.ThoughtEditRoute
import org.valnoria.gliv.ux.thought.main.ThoughtItem
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.liv.R
import org.valnoria.mobile.date.DateRange
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class ThoughtListViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    private val handleTagUseCase: ChangeTagUseCase,
    private val noteApi: NoteRepo,
    occurrenceApi: OccurrenceRepo,
) : BaseViewModel(analytics, "") {

    /**
     * Holds the latest route; until uiState writes one, the screen behaves as All mode with no
     * tag.
     */
    private val argsFlow =
        MutableStateFlow(ThoughtListRoute(mode = ThoughtListMode.All))
    val modeFlow = argsFlow.map { it.mode }.stateInDefault(scope = viewModelScope, initialValue = ThoughtListMode.All)
    val pageTitleFlow = argsFlow.map { it.tagName.preferEmpty() }.stateInDefault(scope = viewModelScope, initialValue = "")
    val tagIdFlow = argsFlow.map { it.tagId }.stateInDefault(scope = viewModelScope, initialValue = null)

    /**
     * Only one of the two search texts applies at a time: Search mode reads this one, and modes
     * other than All and Collection read searchTextFromCollectionFlow.
     */
    val searchTextFlow = MutableStateFlow("")
    val searchTextFromCollectionFlow = MutableStateFlow("")

    private var thoughtsCache: List<ThoughtItem> = emptyList()

    private val _emptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)
    val emptyStateFlow = _emptyStateFlow.asStateFlow()

    val selectStateFlow = MutableStateFlow(false)
    /**
     * Each change assigns a new list rather than mutating this one, because a StateFlow only emits
     * when the new value is unequal to the old.
     */
    val selectedThoughtsFlow = MutableStateFlow(mutableListOf<ThoughtItem>())

    val enableActionsFlow = MutableStateFlow(false)

    private val todayFlow = TodayFlow(viewModelScope)
    /**
     * Asks for a one-day range starting at today; flatMapLatest drops the previous query when the
     * date rolls over.
     */
    private val occurrencesFlow =
        todayFlow.flatMapLatest { occurrenceApi.noteOccurrencesFlow(DateRange.createDaysRange(date = it, units = 1)!!) }
    /**
     * The mode is read from modeFlow.value rather than combined in, so a mode change alone does
     * not re-run this tag filter until the notes or the tag id emit again.
     */
    private val thoughtsFromNotes = combine(
        noteApi.allThoughtsFlow,
        tagIdFlow,
    ) { exploreNotes, tagId ->
        val notes = if (modeFlow.value == ThoughtListMode.Collection) {
            exploreNotes.filter { it.note.tagId == tagId }
        } else {
            exploreNotes
        }
        notes.map {
            // Items are cleared before being reloaded so that repeated emissions do not duplicate
            // them; this makes one noteItemsGet call and up to one tagGet call per note on every
            // emission.
            it.items.clear()
            it.items.addAll(noteApi.noteItemsGet(it.note.id, null))
            it.tag = it.note.tagId?.let { noteTagId -> noteApi.tagGet(noteTagId) }
            it
        }
    }

    private val combined = combine(
        thoughtsFromNotes,
        occurrencesFlow,
        todayFlow,
        noteApi.getThoughtsSeenFlow(),
        modeFlow,
        searchTextFlow,
        searchTextFromCollectionFlow,
    ) { a ->
        val exploreNotes = a[0] as List<NotePlus>
        val occurrences = a[1] as Collection<Occurrence>
        val currentDate = a[2] as LocalDate
        val dismissed = a[3] as Set<Uuid>
        val mode = a[4] as ThoughtListMode

        // For example, in Collection or All mode the text is empty, so every note passes the
        // filter below regardless of what was typed.
        val searchText = when (mode) {
            ThoughtListMode.Search -> a[5] as String
            ThoughtListMode.Collection, ThoughtListMode.All -> ""
            else -> a[6] as String
        }

        // A blank search keeps everything. Otherwise the search is case-insensitive over title,
        // text and item titles, and null fields never match, so "milk" keeps a note whose item is
        // "Buy Milk".
        exploreNotes.filter {
            searchText.isBlank() ||
                    it.note.title?.contains(
                        other = searchText,
                        ignoreCase = true
                    ) == true ||
                    it.note.text?.contains(
                        other = searchText,
                        ignoreCase = true
                    ) == true ||
                    it.items.any { item ->
                        item.title?.contains(
                            other = searchText,
                            ignoreCase = true
                        ) == true
                    }
        }.map { plus ->
            val occurrence =
                if (noteApi.thoughtsBadgesDate < currentDate && dismissed.contains(plus.note.id).not()) {
                    occurrences.firstOrNull { it.noteItem?.noteId == plus.note.id }
                } else null
            ThoughtItem(plus, occurrence)
        }
            .sortedWith(compareBy<ThoughtItem> { it.occurrence == null }.thenBy { it.occurrence?.sortDateTime })
    }

    val thoughtsFlow: StateFlow<List<ThoughtItem>> = combined
        .onEach {
            thoughtsCache = it
            // The checks run in order: Search mode with no typed text shows the search welcome
            // even if the list has items, and an empty list with typed text outranks the plain
            // empty list.
            val newEmptyState = when {
                searchTextFlow.value.isEmpty() && modeFlow.value == ThoughtListMode.Search -> EmptyState.THOUGHT_WELCOME_SEARCH
                it.isEmpty() && searchTextFlow.value.isNotEmpty() -> EmptyState.THOUGHT_SEARCH
                it.isEmpty() -> EmptyState.THOUGHT_LIST
                else -> EmptyState.NOT_EMPTY
            }
            _emptyStateFlow.value = newEmptyState
        }
        .stateInDefault(scope = viewModelScope, initialValue = emptyList())

    init {
        // Posts screen analytics each time modeFlow emits a mode; other modes post nothing.
        modeFlow
            .onEach {
                when (it) {
                    ThoughtListMode.Search -> {
                        analytics.postScreen("Thoughts Home Page Search")
                        analytics.postEvent("Search Thoughts")
                    }

                    ThoughtListMode.Collection, ThoughtListMode.All -> {
                        analytics.postScreen("Thoughts Collection List")
                    }

                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Leaving select mode also drops the current selection.
     */
    fun onSelectState(isSelectState: Boolean) {
        if (!isSelectState) {
            selectedThoughtsFlow.value = mutableListOf()
        }
        selectStateFlow.value = isSelectState
    }

    private fun deleteSelectedThoughts() {
        // The list is captured before onSelectState replaces it, so the launched block still
        // deletes the items that were selected.
        val selectedThoughts = selectedThoughtsFlow.value
        if (selectedThoughts.isEmpty()) return

        appScope.launch {
            onSelectState(isSelectState = false)

            selectedThoughts.forEach { selectedThought ->
                noteApi.noteDelete(noteId = selectedThought.thought.note.id, NoteType.THOUGHT)
            }

            showToast({ it.getString(R.string.thoughts_list_add_move_success) }, true)
            onSelectState(isSelectState = false)
        }
    }

    /**
     * A null tag clears tagId. A note that notePlusGet no longer finds is skipped instead of
     * stopping the loop.
     */
    private suspend fun moveSelectedThoughts(
        selectedThoughts: MutableList<ThoughtItem>,
        tag: Tag?,
    ) {
        selectedThoughts.forEach { selectedThought ->
            val thought = noteApi.notePlusGet(noteId = selectedThought.thought.note.id)?.note ?: return@forEach
            noteApi.noteSet(thought.copy(tagId = tag?.id))
        }
    }

    private fun onSearch(text: String, showList: Boolean) {
        if (showList) {
            searchTextFromCollectionFlow.value = text
        } else {
            searchTextFlow.value = text
        }
    }

    /**
     * Selecting an already selected thought, matched by note id, deselects it, and the action
     * buttons stay enabled only while something is selected.
     */
    private fun onSelectThought(item: ThoughtItem) {
        val selectedThoughts = selectedThoughtsFlow.value.toMutableList()
        if (!selectedThoughts.removeIf { it.thought.note.id == item.thought.note.id }) {
            selectedThoughts.add(item)
        }

        enableActionsFlow.value = selectedThoughts.isNotEmpty()

        selectedThoughtsFlow.value = selectedThoughts
    }

    /**
     * The plural forms follow the current selection size, and confirming runs
     * deleteSelectedThoughts.
     */
    private fun showDeleteDialog(context: Context) {
        val title = context.resources.getQuantityString(
            R.plurals.delete_entries_title,
            selectedThoughtsFlow.value.size,
        )
        val text = context.resources.getQuantityString(
            R.plurals.delete_entries_text,
            selectedThoughtsFlow.value.size,
        )

        val dismissAction = { setDialogUiState(null) }
        val state = buildDialogConfirm(
            title = title,
            text = text,
            onConfirm = ::deleteSelectedThoughts,
            onDismiss = dismissAction,
        )
        setDialogUiState(state)
    }

    private fun onCreateThought(startWithPhoto: Boolean, startFromFAB: Boolean, tagId: Uuid?) {
        // Only a create without photo start and without FAB start is reported as coming from the
        // Create New button.
        if (!startWithPhoto && !startFromFAB) {
            analytics.postEvent("Add Thought", mutableMapOf("Source" to "Create New button"))
        }
        navigate(ThoughtEditRoute(startWithPhoto = startWithPhoto, startFromFAB = startFromFAB, tagId = tagId), false)
    }

    fun uiState(
        args: ThoughtListRoute,
        navController: NavController?,
        goBack: (() -> Unit)?,
        menuGoBack: (() -> Unit)?,
        onItemClick: (ThoughtItem) -> Unit,
    ): ThoughtListState {
        // Every call overwrites the route, which re-derives the mode, title and tag flows.
        argsFlow.value = args

        // After a 200 ms delay, handleTagUseCase is given the current back stack entry's saved
        // state. When it reports a tag while thoughts are selected, select mode is left and the
        // captured selection is moved on appScope; the toast appears only when the tag has a name.
        viewModelScope.launch {
            delay(200)
            navController?.currentBackStackEntry?.savedStateHandle?.let { handle -> handleTagUseCase(handle) { tag ->
                val selected = selectedThoughtsFlow.value
                if (selected.isNotEmpty()) {
                    onSelectState(isSelectState = false)
                    appScope.launch {
                        moveSelectedThoughts(selected, tag)
                    }
                    if (tag?.name != null) {
                        showToast({ it.getString(R.string.thoughts_list_add_move_success) }, true)
                    }
                }
            } }
        }

        // Bundles the shared flows with callbacks, so the UI reads state and sends actions through
        // this one object.
        return ThoughtListState(
            emptyStateFlow = emptyStateFlow,
            enableActionsFlow = enableActionsFlow,
            modeFlow = modeFlow,
            pageTitleFlow = pageTitleFlow,
            searchTextFlow = searchTextFlow,
            searchTextFromCollectionFlow = searchTextFromCollectionFlow,
            selectStateFlow = selectStateFlow,
            selectedThoughtsFlow = selectedThoughtsFlow,
            tagIdFlow = tagIdFlow,
            thoughtsFlow = thoughtsFlow,
            onBack = goBack,
            onClearFocus = menuGoBack,
            onDeleteSelectedThoughts = ::deleteSelectedThoughts,
            onItemClick = onItemClick,
            onPostScreen = { analytics.postEvent(it) },
            onSearch = ::onSearch,
            onSearchClickAnalytics = { analytics.postScreen("Thoughts Collection List Search") },
            onSelectState = ::onSelectState,
            onSelectThought = ::onSelectThought,
            onShowDeleteDialog = ::showDeleteDialog,
            onCreateThought = ::onCreateThought,
        )
    }
}

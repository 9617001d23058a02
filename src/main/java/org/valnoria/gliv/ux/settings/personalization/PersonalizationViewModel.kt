/*
 * Loads the user's saved feed preferences, the suggested tags and the full tag list from
 * FeedPrefRepo, merges them into one list sorted by name, and publishes it on allTagsFlow. The
 * selected, suggested and search-result lists are all derived from allTagsFlow, so replacing one
 * item there updates every list. The search term and search visibility are held in their own state
 * flows and only affect the search results. Saving sends the ids of the given tags.
 */
package org.valnoria.gliv.ux.settings.personalization

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.data.TagItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.tag.FeedPref
import org.valnoria.gliv.model.repository.FeedPrefRepo
import org.valnoria.gliv.model.repository.card.CardRepo
import org.valnoria.gliv.model.webservice.mad.DtoTag
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.Debouncer
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class PersonalizationViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope internal val appScope: CoroutineScope,
    val cardApi: CardRepo,
    private val feedPrefApi: FeedPrefRepo,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel(analytics, "Personalization Settings") {

    /**
     * Keyed by tag id. Suggested or selected ids that are missing from the full list are skipped,
     * so they never show up.
     */
    private val tagMap = mutableMapOf<Uuid, TagItem>()

    private val _showSearchFlow = MutableStateFlow(false)
    val showSearchFlow = _showSearchFlow.asStateFlow()
    private val _searchTermFlow = MutableStateFlow("")
    val searchTermFlow = _searchTermFlow.asStateFlow()

    /**
     * Each remote flow emits one value when it is collected, and a null reply becomes an empty
     * list.
     */
    private val selectedIdsRemoteFlow = flow {
        emit(feedPrefApi.feedPrefsGet() ?: emptyList())
    }

    /**
     * The index is the tag's position in the server reply and becomes its sortOrder. Dropped tags
     * still use up an index: if the second tag has no label, the third gets sortOrder 2.
     */
    private val suggestedTagsRemoteFlow = flow {
        emit(
            feedPrefApi.tagsGetSuggested()
                ?.mapIndexedNotNull { index, tag -> buildTag(index, tag) }
                ?: emptyList()
        )
    }

    private val allTagsRemoteFlow = flow {
        emit(
            feedPrefApi.tagsGetAll()
                ?.mapIndexedNotNull { index, tag -> buildTag(index, tag) }
                ?: emptyList()
        )
    }

    val allTagsFlow = MutableStateFlow<List<TagItem>>(emptyList())
    private val _showEmptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)
    private val _showEmptySelectedStateFlow = MutableStateFlow(false)

    /**
     * Each new list also updates the flag that says whether nothing is selected.
     */
    val selectedTagsLocalFlow = allTagsFlow
        .map { tagsList -> tagsList.filter { it.selected } }
        .onEach { _showEmptySelectedStateFlow.value = it.isEmpty() }
        .flowOn(Dispatchers.Main)
        .stateInDefault(viewModelScope, emptyList())

    /**
     * A suggested tag is left out once it is selected.
     */
    val suggestedTagsLocalFlow = combine(
        allTagsFlow,
        selectedTagsLocalFlow
    ) { allTags, selectedTags -> allTags.filter { it.suggested && !it.selected } }
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Matching is a case-insensitive substring test on the tag name, and selected tags are
     * excluded.
     */
    val searchResultsFlow = combine(
        allTagsFlow,
        searchTermFlow
    ) { tagsList, searchTerm ->
        if (searchTerm.isBlank()) {
            // A blank term such as "  " gives no results.
            emptyList()
        } else {
            tagsList.filter { !it.selected && it.feedPref.name.contains(searchTerm, ignoreCase = true) }
        }
    }.stateInDefault(viewModelScope, emptyList())

    val showEmptyStateFlow = _showEmptyStateFlow.asStateFlow()
    val showEmptySelectedStateFlow = _showEmptySelectedStateFlow.asStateFlow()

    init {
        Debouncer()

        // The first value appears only after all three requests have answered.
        combine(
            selectedIdsRemoteFlow,
            suggestedTagsRemoteFlow,
            allTagsRemoteFlow
        ) { selectedIds, suggestedTags, allTags ->
            _showEmptyStateFlow.value = if (allTags.isEmpty()) EmptyState.FEED_PREFERENCES else EmptyState.NOT_EMPTY

            // The full list is stored first, so the next two steps can only mark tags that already
            // exist.
            allTags.onEach { tag -> tagMap[tag.feedPref.id] = tag }
            suggestedTags.onEach { tag -> tagMap[tag.feedPref.id]?.let { tagMap[tag.feedPref.id] = it.copy(suggested = true) } }
            selectedIds.onEach { id -> tagMap[id]?.let { tagMap[id] = it.copy(selected = true) } }

            tagMap.values.sortedBy { it.name.lowercase(Locale.getDefault()) }
        }
            .onEach { allTagsFlow.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Returns null when the tag has no rootId or no label.
     */
    private fun buildTag(index: Int, tag: DtoTag): TagItem? {
        val tagId = tag.rootId?.let { Uuid(it) } ?: return null
        val tagLabel = tag.label ?: return null
        return TagItem(
            feedPref = FeedPref(id = tagId, name = tagLabel, sortOrder = index),
            suggested = false,
            selected = false
        )
    }

    fun setSearchTerm(searchTerm: String) {
        // Any non-empty term shows search, even whitespace, although blank terms produce no
        // results.
        _showSearchFlow.value = searchTerm.isNotEmpty()
        _searchTermFlow.value = searchTerm
    }

    fun toggle(item: TagItem?) {
        if (item == null) return

        val updatedItem = item.copy(selected = !item.selected)
        // Matches by equality, so an item that no longer equals any entry in the list changes
        // nothing.
        allTagsFlow.value = allTagsFlow.value.map { tag -> if (tag == item) updatedItem else tag }
    }

    /** Returns once the save has finished; the screen calls it in appScope, so it outlives this view model. */
    suspend fun saveFeedPrefs(tagsToSave: List<TagItem>) {
        // Sends only the ids, in the order they are given.
        feedPrefApi.feedPrefsSet(tagsToSave.map { it.feedPref.id })
    }
}

/*
 * Holds the editable state of a discover-feed filter screen: a show-all-content switch, four
 * area-of-growth toggles, and a tag selection with search. On construction it mirrors stored user
 * preferences into local state flows. It also merges three remote fetches (all tags, suggested
 * tags, selected ids) into one name-sorted tag list. Every UI callback changes only local state.
 * Nothing is persisted until commit() writes the preferences, sends the selected tag ids when
 * needed and refreshes cards. The flows and callbacks reach the screen through two bundles,
 * filterState and searchState.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.util.Locale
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
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.TagItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.tag.FeedPref
import org.valnoria.gliv.model.repository.FeedPrefRepo
import org.valnoria.gliv.model.repository.UserPrefsRepo
import org.valnoria.gliv.model.repository.card.CardRepo
import org.valnoria.gliv.model.webservice.mad.DtoTag
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ux.discover.filter.search.TagSearchState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class DiscoverFilterViewModel @Inject constructor(
    analytics: Analytics,
    private val cardApi: CardRepo,
    private val feedPrefApi: FeedPrefRepo,
    private val userPrefs: UserPrefsRepo,
) : BaseViewModel(analytics, "Discover Feed Filter") {

    /**
     * Starts true, but the first showAllContentFlow value in init replaces it.
     */
    private val _allContentFlow = MutableStateFlow(true)
    val allContentFlow = _allContentFlow.asStateFlow()
    private val _areaOfGrowthFilterFlow = MutableStateFlow(
        AreaOfGrowthFilter(
            spiritual = true,
            social = true,
            physical = true,
            intellectual = true,
        )
    )
    val areaOfGrowthFilterFlow = _areaOfGrowthFilterFlow.asStateFlow()

    /**
     * Merged tag list and the single source for the selected, suggested and search views. The
     * merge in init and toggle replace it wholesale.
     */
    private val allTagsFlow = MutableStateFlow<List<TagItem>>(emptyList())
    /**
     * Keyed by tag id and never cleared, so a later merge pass overwrites entries from an earlier
     * pass rather than starting fresh.
     */
    private val tagMap = mutableMapOf<Uuid, TagItem>()
    /**
     * Emits once. A null response becomes an empty list of selected ids.
     */
    private val selectedTagsRemoteFlow = flow { emit(feedPrefApi.feedPrefsGet().orEmpty()) }
    /**
     * Held as state so commit() can read the current selection synchronously through value.
     */
    private val selectedTagsLocalFlow =
        allTagsFlow.map { it.filter { tagItem -> tagItem.selected } }
            .flowOn(Dispatchers.Main)
            .stateInDefault(scope = viewModelScope, initialValue = emptyList())
    /**
     * Each tag's position in the response is passed to buildTag. Dropped tags leave gaps in those
     * positions rather than renumbering.
     */
    private val suggestedTagsRemoteFlow = flow {
        emit(feedPrefApi.tagsGetSuggested()?.mapIndexedNotNull { i, dtoTag ->
            buildTag(
                i,
                dtoTag
            )
        }.orEmpty())
    }
    /**
     * Because the initial value is an empty list, the merge can run once with no tags and then
     * again after the fetch arrives.
     */
    private val allTagsRemoteFlow = flow {
        // This is held as state so the merge in init can read the last fetched list.
        emit(feedPrefApi.tagsGetAll()?.mapIndexedNotNull { i, dtoTag -> buildTag(i, dtoTag) }
            .orEmpty())
    }
        .stateInDefault(scope = viewModelScope, initialValue = emptyList())
    /**
     * The selected flow only triggers a recompute; the flags are read from allTags, so a suggested
     * tag disappears here once toggled on.
     */
    private val suggestedTagsLocalFlow =
        combine(allTagsFlow, selectedTagsLocalFlow) { allTags, _ ->
            allTags.filter { it.suggested && !it.selected }
        }
            .stateInDefault(scope = viewModelScope, initialValue = emptyList())

    // Tags without a root id or a label are skipped
    private fun buildTag(i: Int, dtoTag: DtoTag): TagItem? {
        val id = dtoTag.rootId?.let { Uuid(it) } ?: return null
        val name = dtoTag.label ?: return null
        return TagItem(
            feedPref = FeedPref(id, name, i),
            selected = false,
            suggested = false,
        )
    }

    init {
        // Each emission overwrites the local value, including any unsaved change made on screen.
        userPrefs.showAllContentFlow
            .onEach { _allContentFlow.value = it }
            .launchIn(viewModelScope)

        // The lambda parameters follow this argument order, and AreaOfGrowthFilter is built with
        // named arguments, so the mismatched ordering is harmless.
        combine(
            userPrefs.showSpiritualFlow,
            userPrefs.showPhysicalFlow,
            userPrefs.showIntellectualFlow,
            userPrefs.showSocialFlow
        ) { spiritual, physical, intellectual, social ->
            AreaOfGrowthFilter(
                spiritual = spiritual,
                social = social,
                physical = physical,
                intellectual = intellectual,
            )
        }
            .onEach {
                _areaOfGrowthFilterFlow.value = it
            }
            .launchIn(viewModelScope)

        // Merge all tags with the suggested and selected state from the server, sorted by name
        combine(
            selectedTagsRemoteFlow,
            suggestedTagsRemoteFlow,
            allTagsRemoteFlow
        ) { selectedTags, suggestedTags, allTags ->
            allTags.forEach { tagItem ->
                tagMap[tagItem.feedPref.id] = tagItem
            }
            // Only tags already present from the all-tags list are flagged; suggested ids missing
            // from it are ignored.
            suggestedTags.forEach { tagItem ->
                tagMap[tagItem.feedPref.id]?.let {
                    tagMap[tagItem.feedPref.id] = it.copy(suggested = true)
                }
            }
            // Unknown ids are ignored. For example, selected [A, X] with all tags {A, B} marks
            // only A.
            selectedTags.forEach { uid ->
                tagMap[uid]?.let {
                    tagMap[uid] = it.copy(selected = true)
                }
            }
            // Lowercasing makes the order case-insensitive, so "apple" sorts before "Banana".
            tagMap.values.sortedBy { it.name.lowercase(Locale.getDefault()) }
        }
            .onEach { tagItems ->
                allTagsFlow.value = tagItems
            }
            .launchIn(viewModelScope)
    }

    /**
     * Matches by full equality, so a stale item whose flags have since changed matches nothing and
     * the list stays the same. Null is ignored.
     */
    private fun toggle(item: TagItem?) {
        if (item == null) return
        val newItem = item.copy(selected = !item.selected)
        allTagsFlow.value = allTagsFlow.value.map { tagItem ->
            if (tagItem == item) newItem else tagItem
        }
    }

    /**
     * Local only; persisted by commit() through updateFilters().
     */
    private fun onCollectionsTapped(value: Boolean) {
        _allContentFlow.value = value
    }

    private fun onFilterChangeIntellectual(value: Boolean) {
        _areaOfGrowthFilterFlow.value = areaOfGrowthFilterFlow.value.copy(intellectual = value)
    }

    private fun onFilterChangePhysical(value: Boolean) {
        _areaOfGrowthFilterFlow.value = areaOfGrowthFilterFlow.value.copy(physical = value)
    }

    private fun onFilterChangeSocial(value: Boolean) {
        _areaOfGrowthFilterFlow.value = areaOfGrowthFilterFlow.value.copy(social = value)
    }

    private fun onFilterChangeSpiritual(value: Boolean) {
        _areaOfGrowthFilterFlow.value = areaOfGrowthFilterFlow.value.copy(spiritual = value)
    }

    /**
     * Clears any previous query so search always opens empty.
     */
    private fun onSearchEnter() {
        _searchTextFlow.value = ""
        _searchMode.value = true
    }

    private fun onSearchExit() {
        _searchTextFlow.value = ""
        _searchMode.value = false
    }

    private fun onSearchChange(text: String) {
        _searchTextFlow.value = text
    }

    // Turns every area on unless all of them already are, in which case all are turned off
    private fun onToggleAreaFilters() {
        // Example: three areas on and one off gives allOn false, so all four turn on.
        areaOfGrowthFilterFlow.value.let { filter ->
            val allOn =
                filter.spiritual && filter.social && filter.physical && filter.intellectual
            val newValue = !allOn
            _areaOfGrowthFilterFlow.value = AreaOfGrowthFilter(
                spiritual = newValue,
                social = newValue,
                physical = newValue,
                intellectual = newValue,
            )
        }
    }

    /**
     * Order is analytics, then preferences, then tag ids, then card refresh, so the refresh sees
     * the new filters. The analytics value is the toString of each enabled Emphasis, joined with
     * ", ".
     */
    suspend fun commit() {
        analytics.postEvent(
            "Discover Feed Filter Save",
            mapOf(
                "Feed Filters" to _areaOfGrowthFilterFlow.value.let { filter ->
                    mapOf(
                        Emphasis.SPIRITUAL to filter.spiritual,
                        Emphasis.SOCIAL to filter.social,
                        Emphasis.PHYSICAL to filter.physical,
                        Emphasis.INTELLECTUAL to filter.intellectual,
                    )
                        .filter { it.value }
                        .map { (filter) -> filter.toString() }
                        .joinToString()
                }
            )
        )

        updateFilters()
        // With all content shown, the tag selection is not sent and the stored remote selection is
        // left as it was.
        if (!_allContentFlow.value) {
            val uidNames = selectedTagsLocalFlow.value.map {
                it.feedPref.id
            }
            feedPrefApi.feedPrefsSet(uidNames)
        }

        cardApi.refresh(true)
    }

    /**
     * These writes feed the userPrefs flows observed in init, which then echo the same values back
     * into local state.
     */
    private suspend fun updateFilters() {
        userPrefs.setShowAllContent(_allContentFlow.value)
        _areaOfGrowthFilterFlow.value.let {
            userPrefs.setShowSpiritual(it.spiritual)
            userPrefs.setShowSocial(it.social)
            userPrefs.setShowPhysical(it.physical)
            userPrefs.setShowIntellectual(it.intellectual)
        }
    }

    /**
     * Must stay above searchTagsFlow and searchState, which read these flows during property
     * initialization.
     */
    private val _searchMode = MutableStateFlow(false)
    val searchMode = _searchMode.asStateFlow()

    private val _searchTextFlow = MutableStateFlow("")
    private val searchTextFlow = _searchTextFlow.asStateFlow()

    /**
     * Blank text yields no results. Otherwise the text is trimmed and lowercased and matched as a
     * substring, skipping any tag whose lowercased name equals a selected tag's name. Example: "
     * Fa " becomes "fa" and matches an unselected "Faith" but not a selected "Family".
     */
    private val searchTagsFlow = combine(
        searchTextFlow,
        allTagsFlow,
        selectedTagsLocalFlow,
    ) { searchText, allTags, selectedTags ->
        val cleanedSearchText = searchText.trim().lowercase()
        val selectedTagNames = selectedTags.map { it.name.lowercase() }
        when {
            searchText.isBlank() -> emptyList()
            else -> allTags.filter { it.name.lowercase().run { !selectedTagNames.contains(this) && contains(cleanedSearchText) } }
        }
    }
        .stateInDefault(scope = viewModelScope, initialValue = emptyList())

    /**
     * The arguments are positional, so their order must line up with the DiscoverFilterState
     * constructor.
     */
    val filterState = DiscoverFilterState(
        allContentFlow,
        areaOfGrowthFilterFlow,
        selectedTagsLocalFlow,
        suggestedTagsLocalFlow,
        ::onCollectionsTapped,
        ::onFilterChangeIntellectual,
        ::onFilterChangePhysical,
        ::onFilterChangeSpiritual,
        ::onFilterChangeSocial,
        ::onSearchEnter,
        ::toggle,
        ::onToggleAreaFilters,
    )

    /**
     * Shares toggle with filterState, so picking a result updates the same tag list and removes
     * that tag from the results.
     */
    val searchState = TagSearchState(
        searchTextFlow,
        searchTagsFlow,
        ::toggle,
        ::onSearchChange,
        ::onSearchExit,
    )
}

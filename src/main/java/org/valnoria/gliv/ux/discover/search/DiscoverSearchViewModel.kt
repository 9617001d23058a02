package org.valnoria.gliv.ux.discover.search

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.repository.FeedPrefRepo
import org.valnoria.gliv.model.repository.card.CardRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class DiscoverSearchViewModel @Inject constructor(
    analytics: Analytics,
    val cardApi: CardRepo,
    val feedPrefApi: FeedPrefRepo,
) : BaseViewModel(analytics, "Discover Search") {

    /**
     * In order: recent searches while the text is empty, matching tags while typing, the cards of a search while
     * it loads, then its loaded cards (resolveSearchMode moves between them by ordinal).
     */
    enum class SearchMode { RECENT_SEARCHES, FILTERED_TAGS, FILTERED_CARDS, FILTERED_SAVED_CARDS }

    val searchTextFlow = MutableStateFlow("")
    val _searchModeFlow = MutableStateFlow(SearchMode.RECENT_SEARCHES)
    var previousText = ""
    var wasRefreshing = false

    // Counts the searches; each one collects the pager again with the text searched.
    private val searchCountFlow = MutableStateFlow(0)

    private val tagsFlow: StateFlow<List<String>> =
        combine(flow { emitAllTags(this@DiscoverSearchViewModel) }, searchTextFlow, ::filterTags)
            .stateInDefault(viewModelScope, emptyList())

    private val emptyStateFlow: StateFlow<EmptyState> =
        emptyStateFlow(cardApi.recentSearchesFlow).stateInDefault(viewModelScope, EmptyState.DISCOVER_SEARCH)

    private val cardsFlow: Flow<PagingData<Content>> =
        searchCountFlow.flatMapLatest { flow { emitCardPages(this@DiscoverSearchViewModel) } }
            .cachedIn(viewModelScope)

    val uiState = DiscoverSearchState(
        searchModeFlow = _searchModeFlow.asStateFlow(),
        searchTextFlow = searchTextFlow,
        onSearchChange = { setSearchText(it) },
        onSearchCurrent = { searchCurrentText() },
        emptyStateFlow = emptyStateFlow,
        recentSearchesFlow = cardApi.recentSearchesFlow,
        onDeleteClick = { removeRecentSearch(it) },
        onSearchTag = { trySearchFor(it) },
        tagsFlow = tagsFlow,
        isRefreshingFlow = cardApi.refreshingFlow,
        cardsFlow = cardsFlow,
    )

    init {
        // The mode follows the text typed and the end of each search's refresh.
        combine(searchTextFlow, cardApi.refreshingFlow) { text, refreshing ->
            resolveSearchMode(_searchModeFlow.value, text, refreshing, this)
        }.launchIn(viewModelScope)
    }

    fun trySearch(text: String) {
        // Stored trimmed, so "  hope " is searched and saved in recents as "hope". The mode is set before the
        // text, so the text change does not pull it back to typing.
        val searchText = text.trim()
        _searchModeFlow.value = SearchMode.FILTERED_CARDS
        previousText = searchText
        searchTextFlow.value = searchText

        analytics.postEvent("Discover Feed Search", mapOf("Search Term" to searchText))
        // Most recent first, each search once.
        cardApi.recentSearchesFlow.value = listOf(searchText) + cardApi.recentSearchesFlow.value.filterNot { it == searchText }
        searchCountFlow.value++
    }
}

/*
 * Drives the discover feed search screen. Search mode and text live in saved-state flows, and a
 * combine of them with recent searches builds the list shown under the search box. That combine
 * also sets the visibility and empty-state fields. The paged results read the current searchText
 * whenever the pager loads, so search stores the text before sending Refresh. Taps and queries go
 * out as SearchAction events through sendAsync, and tag names loaded once at startup supply the
 * typing suggestions.
 */
package org.valnoria.gliv.ux.discover.feed

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.api.FeedPrefApi
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.ui.ext.launchOnIO
import org.valnoria.gliv.ui.util.TextUtil
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.Debouncer
import org.valnoria.gliv.util.ext.flowOnDefault
import org.valnoria.gliv.util.ext.getMutableStateFlow
import org.valnoria.gliv.util.ext.preferEmpty
import java.util.Locale
import javax.inject.Inject

class SearchViewModel @Inject constructor(
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
    private val cardApi: CardApi,
    @ApplicationContext private val context: Context,
    private val feedPrefApi: FeedPrefApi,
    textUtil: TextUtil
) : CardSummaryViewModel<SearchViewModel.SearchAction>(textUtil) {

    enum class SearchMode {
        RESET, TYPING, SEARCHING, RESULTS
    }

    companion object {
        private const val SEARCH_MODE = "searchMode"
        private const val SEARCH_TEXT = "searchText"

        /**
         * Minimum text length before trySearch runs a search or the typed text itself is offered
         * as a suggestion.
         */
        private const val MIN_SEARCH_CHARS = 3
    }

    /**
     * Sorted case-insensitively in the default locale. It stays empty until the IO load in init
     * finishes, so typing before then shows no tag suggestions.
     */
    private var allTags = listOf<String>()
    private val debouncer = Debouncer()

    var searchText: String
        get() = searchTextFlow.value.preferEmpty()
        set(value) {
            // Stored trimmed, so "  cat " becomes "cat" and every later length check sees the
            // trimmed text.
            searchTextFlow.value = value.trim()
        }

    val emptyState = ObservableField<EmptyState?>()

    var searchMode: SearchMode
        set(value) {
            searchModeFlow.value = value
        }
        get() = searchModeFlow.value

    private val searchModeFlow: MutableStateFlow<SearchMode> =
        savedStateHandle.getMutableStateFlow(SEARCH_MODE, SearchMode.RESET, viewModelScope)

    private val searchTextFlow: MutableStateFlow<String> =
        savedStateHandle.getMutableStateFlow(SEARCH_TEXT, "", viewModelScope)

    /**
     * Last text seen by updateSearchItems, which lets it tell a text change apart from a change in
     * mode or recent searches.
     */
    private var previousText = ""
    val isRefreshingFlow: Flow<Boolean> = cardApi.refreshingFlow

    /**
     * The lambda reads searchText only when the pager loads, so each load uses whatever text is
     * current then.
     */
    override val pagingDataFlow: Flow<PagingData<Content>> = cardApi.cardPager { searchText }.flow
    private val recentSearchesFlow = cardApi.recentSearchesFlow
    /**
     * updateSearchItems runs whenever any of the three flows emits. When it changes searchMode,
     * searchModeFlow emits again, and that second pass sees no text change and just rebuilds the
     * list.
     */
    val searchesFlow = flowOnDefault(
        combine(
            searchModeFlow,
            searchTextFlow,
            recentSearchesFlow,
            transform = ::updateSearchItems
        )
    )

    val resultsCountField = ObservableField<String?>("")
    val resultsVisibility = ObservableInt(0)
    val searchVisibility = ObservableInt(View.GONE)

    init {
        // Runs off the main thread and replaces allTags once the names are loaded.
        viewModelScope.launchOnIO {
            allTags = feedPrefApi.tagsGetAll()
                .map { it.feedPref.name }
                .sortedBy { it.lowercase(Locale.getDefault()) }
        }
    }

    /**
     * Only recent-search rows show a delete control.
     */
    fun deleteVisibility(item: SearchItem): Int =
        if (item.type == SearchType.RECENT) View.VISIBLE else View.GONE

    override fun onItemClicked(item: Content): Boolean =
        debouncer.debounce { sendAsync(SearchAction.ItemClick(item)) }

    fun onSearchClicked(searchItem: SearchItem): Job = sendAsync(SearchAction.Query(searchItem))

    fun onSearchDelete(searchItem: SearchItem) {
        cardApi.recentDelete(searchItem.text)
    }

    fun reset() {
        searchMode = SearchMode.RESET
        this.searchText = ""
    }

    /**
     * Mode is set to SEARCHING before the text, so the combine pass triggered by the new text
     * keeps SEARCHING instead of switching to TYPING. The text is stored before Refresh so the
     * pager reads the new term.
     */
    fun search(searchText: String = this.searchText) {
        searchMode = SearchMode.SEARCHING
        this.searchText = searchText

        analytics.postEvent("Discover Feed Search", mapOf("Search Term" to searchText))

        sendAsync(SearchAction.Refresh)
        cardApi.recentAdd(searchText)
    }

    fun updateResultCount(count: Int) {
        val resultsCount =
            context.getString(R.string.discover_search_results_count, count)
        resultsCountField.set(resultsCount)
    }

    private fun updateSearchItems(
        searchMode: SearchMode,
        searchText: String,
        recentSearches: List<String>
    ): List<SearchItem> {
        // A changed text moves the mode to RESET or TYPING, unless a search is in progress
        if (searchText != previousText) {
            previousText = searchText
            val newSearchMode =
                when (searchMode) {
                    SearchMode.RESET, SearchMode.TYPING, SearchMode.RESULTS -> {
                        if (searchText.isEmpty()) SearchMode.RESET
                        else SearchMode.TYPING
                    }
                    // While searching, a text change keeps the mode. For example, search("dogs")
                    // after "do" was typed stays SEARCHING.
                    SearchMode.SEARCHING -> searchMode
                }
            this.searchMode = newSearchMode
        }

        return when (this.searchMode) {
            SearchMode.RESET -> {
                resultsVisibility.set(View.GONE)
                searchVisibility.set(View.VISIBLE)
                // The header row is always returned, but the DISCOVER_SEARCH empty state shows
                // only when there are no recent searches.
                emptyState.set(if (recentSearches.isEmpty()) EmptyState.DISCOVER_SEARCH else EmptyState.NOT_EMPTY)
                listOf(
                    SearchItem(
                        type = SearchType.HEADER,
                        text = context.getString(R.string.discover_search_recent)
                    )
                ) + recentSearches.map {
                    SearchItem(type = SearchType.RECENT, text = it)
                }
            }
            SearchMode.TYPING -> {
                resultsVisibility.set(View.GONE)
                searchVisibility.set(View.VISIBLE)
                val filteredTags = allTags.filter { it.contains(searchText, ignoreCase = true) }
                emptyState.set(EmptyState.NOT_EMPTY)
                (if ((searchText.length >= MIN_SEARCH_CHARS) && !filteredTags.contains(
                        searchText
                    )
                ) {
                    listOf(
                        SearchItem(
                            type = SearchType.SUGGESTION,
                            text = searchText
                        )
                    )
                } else emptyList()) + filteredTags.map {
                    SearchItem(
                        type = SearchType.SUGGESTION,
                        text = it
                    )
                }
            }
            // Returns no rows, since the results list replaces the search list in these modes.
            SearchMode.RESULTS, SearchMode.SEARCHING -> {
                resultsVisibility.set(View.VISIBLE)
                searchVisibility.set(View.GONE)
                emptyList()
            }
        }
    }

    fun trySearch(
        searchText: String = this.searchText
    ): Boolean {
        // "ab" returns false and does nothing, while "abc" runs search. An explicit argument is
        // checked before the setter trims it.
        val success = searchText.length >= MIN_SEARCH_CHARS
        if (success) search(searchText)
        return success
    }

    /**
     * Events sent to the screen: Refresh reloads results, Query carries a tapped search row, and
     * ItemClick carries a tapped card.
     */
    sealed class SearchAction {
        object Refresh : SearchAction()
        data class Query(val searchItem: SearchItem) : SearchAction()
        data class ItemClick(val item: Content) : SearchAction()
    }
}

/*
 * Bundles the state a discover search screen observes with the callbacks it calls for user
 * actions.
 */
package org.valnoria.gliv.ux.discover.search

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.ui.widget.EmptyState

/**
 * Every stream here except cardsFlow is a StateFlow with a current value; cardsFlow is a plain
 * Flow of PagingData, so it must be collected to get any cards.
 */
data class DiscoverSearchState(
    val searchModeFlow: StateFlow<DiscoverSearchViewModel.SearchMode>,
    val searchTextFlow: StateFlow<String>,
    val onSearchChange: (value: String) -> Unit,
    val onSearchCurrent: () -> Unit,
    val emptyStateFlow: StateFlow<EmptyState>,
    val recentSearchesFlow: StateFlow<List<String>>,
    val onDeleteClick: (searchText: String) -> Unit,
    val onSearchTag: (tag: String) -> Unit,
    val tagsFlow: StateFlow<List<String>>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val cardsFlow: Flow<PagingData<Content>>,
)

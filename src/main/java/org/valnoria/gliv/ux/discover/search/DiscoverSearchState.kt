package org.valnoria.gliv.ux.discover.search

import androidx.paging.PagingData
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * This bundles state flows and callbacks so the screen only reads values and reports events.
 * Recent searches and tags may contain null entries. cardsFlow is a SharedFlow of PagingData.
 */
data class DiscoverSearchState(
    val searchModeFlow: StateFlow<Boolean>,
    val searchTextFlow: StateFlow<String>,
    val onSearchChange: (value: String) -> Unit,
    val onSearchCurrent: () -> Unit,
    val emptyStateFlow: StateFlow<Boolean>,
    val recentSearchesFlow: StateFlow<List<String?>>,
    val onDeleteClick: (searchText: String) -> Unit,
    val onSearchTag: (tag: String) -> Unit,
    val tagsFlow: StateFlow<List<String?>>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val cardsFlow: SharedFlow<PagingData<CardModel>>,
)

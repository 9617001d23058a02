package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.ActivityFilter
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.ui.widget.EmptyState

/**
 * Screen state as flows plus callbacks; only emptyStateFlow is mutable, so holders of this state
 * can set the empty state directly while every other flow stays read-only.
 */
data class EventsState(
    val activityIdeasFlow: StateFlow<List<Content>>,
    val activityIdeasViewAllFlow: StateFlow<Boolean>,
    val allActivitiesListState: AllActivitiesListState,
    val emptyStateFlow: MutableStateFlow<EmptyState>,
    val firstItemFlow: StateFlow<EventItem?>,
    val searchTextFlow: StateFlow<String>,
    val someEventsFlow: StateFlow<List<EventItem>>,
    val onClearSearchText: () -> Unit,
    val onClickCreate: () -> Unit,
    val onClickViewAll: () -> Unit,
    val onFilterChange: (ActivityFilter) -> Unit,
    val onResume: () -> Unit,
    val onSearch: (String) -> Unit,
)

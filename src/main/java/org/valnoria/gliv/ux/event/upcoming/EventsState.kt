package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen state as flows plus callbacks; only emptyStateFlow is mutable, so holders of this state
 * can set the empty flag directly while every other flow stays read-only.
 */
data class EventsState(
    val activityIdeasFlow: StateFlow<AllActivities?>,
    val activityIdeasViewAllFlow: StateFlow<Boolean>,
    val allActivitiesListState: AllActivitiesListState,
    val emptyStateFlow: MutableStateFlow<Boolean>,
    val firstItemFlow: StateFlow<FirstItem?>,
    val searchTextFlow: StateFlow<String?>,
    val someEventsFlow: StateFlow<AllActivities?>,
    val onClearSearchText: ClearSearchTextAction,
    val onClickCreate: CreateAction,
    val onClickViewAll: ViewAllAction,
    val onFilterChange: FilterChangeAction,
    val onResume: ResumeAction,
    val onSearch: SearchAction,
)

/*
 * Groups what the event home screen needs into one object. The StateFlows carry values that are
 * computed elsewhere. The MutableStates hold panel, list and detail state that can be changed in
 * place. The function properties pass user actions back to whoever built the object.
 */
package org.valnoria.gliv.ux.event.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.ActivityFilter
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.ux.event.detail.EventDetailState
import org.valnoria.gliv.ux.event.upcoming.EventItem
import org.valnoria.gliv.ux.event.upcoming.EventListItem
import org.valnoria.gliv.ux.event.upcoming.EventsState

/**
 * Bundles the flows, mutable states and callbacks for the event home screen; search text,
 * activity filter and upcoming events are read as flows.
 */
data class EventHomeState(
    val activityFilterFlow: StateFlow<ActivityFilter>,
    val eventDetailState: MutableState<EventDetailState?>,
    val eventListState: MutableState<EventsState>,
    val filteredUpcomingEventsFlow: StateFlow<List<EventListItem>>,
    val panelsState: MutableState<EventPanelsState>,
    val searchingAllActivitiesFlow: StateFlow<Boolean>,
    val searchTextFlow: StateFlow<String>,
    val onAllEventsBack: () -> Unit,
    val onCalenderExport: (EventItem) -> Unit,
    val onChangeSearch: (String) -> Unit,
    val onToggleSearchingAllActivities: () -> Unit,
    val onFilterChange: (ActivityFilter) -> Unit,
    val onRsvpChange: (EventItem, RsvpStatus) -> Unit,
) {
    /**
     * Shortcut for panelsState.value. It is read on every access rather than copied at
     * construction. A read inside a composable subscribes that composable to panelsState changes.
     */
    val state: EventPanelsState
        get() = panelsState.value
}

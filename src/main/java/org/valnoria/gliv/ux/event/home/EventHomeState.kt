package org.valnoria.gliv.ux.event.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.StateFlow

/**
 * Bundles the flows, mutable states and callbacks for the event home screen; search text and
 * activity filter are nullable, as are the upcoming events.
 */
data class EventHomeState(
    val activityFilterFlow: StateFlow<String?>,
    val eventDetailState: MutableState<Any?>,
    val eventListState: MutableState<Any?>,
    val filteredUpcomingEventsFlow: StateFlow<List<Event>?>,
    val panelsState: MutableState<EventPanelsState>,
    val searchingAllActivitiesFlow: StateFlow<Boolean>,
    val searchTextFlow: StateFlow<String?>,
    val onAllEventsBack: () -> Unit,
    val onCalenderExport: () -> Unit,
    val onChangeSearch: (String?) -> Unit,
    val onToggleSearchingAllActivities: () -> Unit,
    val onFilterChange: () -> Unit,
    val onRsvpChange: () -> Unit,
) {
    /**
     * Reads panelsState on each access, so callers always get the current panel state rather than
     * a copy.
     */
    val state: EventPanelsState
        get() = panelsState.value
}

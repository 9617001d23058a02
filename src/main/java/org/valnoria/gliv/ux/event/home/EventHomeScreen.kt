/*
 * Builds a two-pane events home: a list pane with the upcoming or all-activities list, and a
 * detail pane with an event's details or its RSVPs. EventHomeScreen keeps a saveable
 * EventPanelsState that holds the selected eventId, which list is shown and which detail is shown.
 * It wraps that state, the view-model flows and the callbacks into an EventHomeState, which
 * AppBar, EventHomeList and EventHomeDetail all read. Those composables pick what to draw from
 * eventId, eventsList and eventsDetail, and change the selection by writing a copied
 * EventPanelsState back into panelsState.
 */
package org.valnoria.gliv.ux.event.home

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.EmptyState
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.scaffold.PanelScaffold
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.event.detail.EventDetailAppBar
import org.valnoria.gliv.ux.event.detail.EventDetailPanel
import org.valnoria.gliv.ux.event.detail.EventDetailRoute
import org.valnoria.gliv.ux.event.detail.EventDetailViewModel
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsAppBar
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsRoute
import org.valnoria.gliv.ux.event.rsvp.EventRsvpsScreen
import org.valnoria.gliv.ux.event.upcoming.AllUpcomingAppBar
import org.valnoria.gliv.ux.event.upcoming.AllUpcomingList
import org.valnoria.gliv.ux.event.upcoming.DefaultAllEventsAppBarActions
import org.valnoria.gliv.ux.event.upcoming.EventsFilterDialog
import org.valnoria.gliv.ux.event.upcoming.EventsPanel
import org.valnoria.gliv.ux.event.upcoming.EventsState
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel
import org.valnoria.gliv.ux.nav.LocalNavState
import org.valnoria.gliv.ux.nav.NavItem
import org.valnoria.gliv.ux.nav.SettingsIconButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(state: EventHomeState, showEventsFilterDialog: () -> Unit) {
    // The filter is collected here so the Upcoming app bar's default actions can show the current
    // filter.
    val filter by state.activityFilterFlow.collectAsStateWithLifecycle()
    val eventId = state.state.eventId
    // With no event selected, the bar follows the list choice: Upcoming gets the titled bar with
    // filter and settings actions, and any other list gets AllUpcomingAppBar with the same
    // filter-dialog callback.
    if (eventId == null) {
        when (state.state.eventsList) {
            EventsList.Upcoming -> OurAppBar(
                title = { Text(stringResource(R.string.activities)) },
                actions = {
                    DefaultAllEventsAppBarActions(filter, showEventsFilterDialog, null)
                    SettingsIconButton()
                },
            )

            else -> AllUpcomingAppBar(state, showEventsFilterDialog)
        }
    } else {
        when (state.state.eventsDetail) {
            EventsDetail.Detail -> {
                // The detail bar appears only once a detail state has been stored; its flag is
                // true when the list behind it is the All list.
                state.eventDetailState.value?.also { EventDetailAppBar(it, state.state.eventsList == EventsList.All) }
            }

            EventsDetail.Rsvps -> EventRsvpsAppBar()
            // An eventId paired with a null eventsDetail draws no app bar.
            null -> {}
        }
    }
}

@Composable
fun EventHomeDetail(state: EventHomeState, modifier: Modifier = Modifier) {
    val size = calculateWindowSize()
    if (state.state.eventId == null) {
        // On Small windows with nothing selected, the detail slot draws the list content itself;
        // wider windows show the general empty-state placeholder there instead.
        when (size) {
            WindowSize.Small -> {
                val eventsList = state.state.eventsList
                val eventListState = state.eventListState
                if (eventsList == EventsList.All) {
                    AllUpcomingList(
                        state = eventListState.value.allActivitiesListState,
                        modifier = modifier
                    )
                } else {
                    EventsPanel(
                        state = eventListState.value,
                        modifier = modifier,
                    )
                }
            }

            else -> EmptyState(
                EmptyState.GENERAL_DETAIL_ON_PANEL,
                modifier = modifier,
            )
        }
    } else {
        when (state.state.eventsDetail) {
            EventsDetail.Detail -> {
                val detailState = state.eventDetailState
                // Nothing is drawn until the screen has stored a detail state for the selection.
                detailState.value?.also { EventDetailPanel(it, modifier) }
            }
            EventsDetail.Rsvps -> {
                // The id is read again through the nullable property, so the RSVP route is always
                // built from a non-null id.
                state.state.eventId?.also { eventId ->
                    EventRsvpsScreen(EventRsvpsRoute(eventId), modifier)
                }
            }
            null -> {}
        }
    }
}

@Composable
fun EventHomeList(state: EventHomeState, modifier: Modifier) {
    val eventListState = state.eventListState
    val eventsList = state.state.eventsList
    when (eventsList) {
        EventsList.Upcoming -> {
            EventsPanel(
                state = eventListState.value,
                modifier = modifier,
                onFirstItem = {
                    // Only open the detail panel when no event is selected yet
                    if (state.state.eventId == null) {
                        // The copy keeps eventsList and the other panel fields, so auto-selecting
                        // the first item only switches the detail side.
                        state.panelsState.value = state.state.copy(eventId = it.event.id, eventsDetail = EventsDetail.Detail)
                    }
                }
            )
        }

        EventsList.All -> {
            // The All list gets no modifier, so the caller's fillMaxHeight is not applied to it.
            AllUpcomingList(
                state = eventListState.value.allActivitiesListState,
            )
        }
    }
}

@Composable
fun EventHomeScreen(
    args: EventHomeRoute,
    model: EventsViewModel = hiltViewModel()
) {
    // Keyed on args, so a new route value replaces the saved panel state with one seeded from
    // args.eventId.
    val panelsState = rememberSaveable(args) { mutableStateOf(EventPanelsState(eventId = args.eventId)) }
    // Rebuilt whenever the selected eventId changes, because the all-activities list state is
    // created with that id; picking an event there sets eventId and switches to the Detail panel.
    val eventViewState = remember(panelsState.value.eventId, model) {
        EventsState(
            activityIdeasFlow = model.activityIdeasFlow,
            activityIdeasViewAllFlow = model.activityIdeasViewAllFlow,
            allActivitiesListState = model.getAllActivitiesListState(
                onClickActivity = null,
                eventId = panelsState.value.eventId,
                onEventSelected = { panelsState.value = panelsState.value.copy(eventId = it, eventsDetail = EventsDetail.Detail) }
            ),
            emptyStateFlow = model.activitiesEmptyStateFlow,
            firstItemFlow = model.firstItemFlow,
            searchTextFlow = model.searchTextFlow,
            someEventsFlow = model.someEventsFlow,
            onClearSearchText = model::onClearSearchText,
            onClickCreate = model::onClickCreate,
            onClickViewAll = { panelsState.value = panelsState.value.copy(eventsList = EventsList.All) },
            onFilterChange = model::onFilterChange,
            onResume = model::onResume,
            onSearch = model::onSearch,
        )
    }
    val panelsStateValue = panelsState.value
    val context = LocalContext.current
    val eventDetailState =
        if (panelsStateValue.eventsDetail == EventsDetail.Detail) {
            // The detail view model and its NavigationHandler enter composition only while the
            // Detail panel has a selected id; otherwise eventDetailState is null.
            panelsStateValue.eventId?.let { eventId ->
                val eventModel = hiltViewModel<EventDetailViewModel>()
                NavigationHandler(eventModel)
                // Any change to the panel state (for example scrollToRsvps), the view model or
                // args produces a new uiState; ClearEventDetailAction receives panelsState as the
                // back handler.
                remember(panelsStateValue, eventModel, args) {
                    eventModel.uiState(
                        args = EventDetailRoute(
                            eventId = eventId,
                            scrollToRsvps = panelsStateValue.scrollToRsvps,
                        ),
                        context = context,
                        onBack = ClearEventDetailAction(panelsState),
                    )
                }
            }
        } else null

    // When the screen leaves composition or the model changes, the selection is cleared, while the
    // list and detail choices stay in the copy.
    DisposableEffect(model) {
        onDispose { panelsState.value = panelsState.value.copy(eventId = null) }
    }

    // Keyed only on eventId, so the state holder keeps its first eventListState for a given
    // selection; its eventDetailState is refreshed below on every composition.
    val state = remember(panelsState.value.eventId) {
        // The back action for the All list returns to Upcoming and keeps the current selection;
        // the other callbacks forward to the events view model.
        EventHomeState(
            panelsState = panelsState,
            eventDetailState = mutableStateOf(eventDetailState).also { s ->
                eventDetailState?.also { s.value = it }
            },
            eventListState = mutableStateOf(eventViewState).also { s ->
                s.value = eventViewState
            },
            activityFilterFlow = model.activityFilterFlow,
            filteredUpcomingEventsFlow = model.filteredUpcomingEventsFlow,
            searchingAllActivitiesFlow = model.searchingAllActivitiesFlow,
            searchTextFlow = model.searchTextFlow,
            onAllEventsBack = { panelsState.value = panelsState.value.copy(eventsList = EventsList.Upcoming) },
            onCalenderExport = model::onCalendarExport,
            onChangeSearch = model::onSearch,
            onToggleSearchingAllActivities = ToggleSearchingAllActivitiesAction(model),
            onFilterChange = model::onFilterChange,
            onRsvpChange = model::onRsvpChange,
        )
    }

    // A null result leaves the last stored detail state in place; readers check eventsDetail
    // before using it.
    eventDetailState?.also { state.eventDetailState.value = it }

    // The dialog flag uses plain remember, so unlike panelsState it is not restored after the
    // saved state is recreated.
    var showFilterEventDialog by remember { mutableStateOf(false) }

    val searchingAll = state.searchingAllActivitiesFlow.collectAsStateWithLifecycle().value
    val windowSize = calculateWindowSize()
    val navState = LocalNavState.current
    // Runs once each time the screen enters composition and marks the activities nav item, when a
    // nav state is provided.
    LaunchedEffect(Unit) {
        navState?.onAdjustNavBarItem?.invoke(NavItem.ACTIVITIES)
    }

    // The navigation bar is hidden only while searching all activities on a Small window.
    PanelScaffold(
        analytics = model.analytics,
        topBar = { AppBar(state = state, showEventsFilterDialog = { showFilterEventDialog = true }) },
        showNavigation = !(searchingAll && windowSize == WindowSize.Small),
        list = { EventHomeList(state, modifier = Modifier.fillMaxHeight()) },
        detail = { EventHomeDetail(state = state) },
    )

    // Handles navigation events from the events list model; the detail model has its own handler
    // above.
    NavigationHandler(model)

    // The dialog works on the shared home state and is closed by resetting the flag when it is
    // dismissed.
    if (showFilterEventDialog) {
        EventsFilterDialog(
            state = state,
            onDismissRequest = { showFilterEventDialog = false }
        )
    }
}

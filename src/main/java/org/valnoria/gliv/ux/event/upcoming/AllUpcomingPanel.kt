/*
 * Builds the Compose screen for browsing all activities. It has an app bar that switches between a
 * search field and a default bar, a tabbed list of upcoming or past events, and a radio-button
 * dialog for choosing an activity filter. Data comes in from StateFlows on EventHomeState and
 * AllActivitiesListState, collected with collectAsStateWithLifecycle. User actions go back out
 * through callbacks those states expose. The search bar and the filter dialog both edit local
 * copies and push them to state only on submit or OK. The list calls the state's onResume on every
 * resume.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.ActivityFilter
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.scaffold.SearchAppBar
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.event.home.EventHomeState
import org.valnoria.liv.R
import org.valnoria.mobile.ui.compose.material3.dialog.DialogDefaults
import org.valnoria.mobile.ui.compose.ui.HandleLifecycle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.RowScope

/**
 * Submitting hides the soft keyboard (if a controller exists) and passes the buffered text to
 * onSearch. Going back first clears the search with an empty string, then calls
 * onToggleSearchingAllActivities.
 */
@Composable
fun ActivitiesSearchBar(state: EventHomeState) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val eventsState = state.eventListState.value
    val searchText = eventsState.searchTextFlow.collectAsStateWithLifecycle().value
    // Local edit buffer, reset whenever the flow's search text changes
    val searchTextState = remember(searchText) {
        // For example, if the user has typed "pa" and the flow then emits "park", the buffer
        // becomes "park" and the partial typing is lost.
        mutableStateOf(searchText)
    }
    SearchAppBar(
        searchText = searchTextState.value,
        onChange = { searchTextState.value = it },
        placeholderId = R.string.activities_search_by_name_location_purpose,
        onSearch = {
            keyboardController?.hide()
            eventsState.onSearch(searchTextState.value)
        },
        onBack = {
            eventsState.onSearch("")
            state.onToggleSearchingAllActivities()
        }
    )
}

/**
 * The filter button does not show a dialog itself; it calls showEventsFilterDialog, so the caller
 * decides whether the dialog is visible.
 */
@Composable
fun AllUpcomingAppBar(
    state: EventHomeState,
    showEventsFilterDialog: () -> Unit,
) {
    val activityFilterState = state.activityFilterFlow.collectAsStateWithLifecycle()
    val searchingOnLetterToYouState = state.searchingAllActivitiesFlow.collectAsStateWithLifecycle()
    // Reads the collected value of searchingAllActivitiesFlow: true shows the search field, false
    // shows the default bar with the current filter.
    if (searchingOnLetterToYouState.value)
        ActivitiesSearchBar(state = state)
    else
        DefaultAllEventsAppBar(
            filter = activityFilterState.value,
            onRangeChange = showEventsFilterDialog,
            onToggleSearchingAllActivities = state.onToggleSearchingAllActivities,
            onAllEventsBack = state.onAllEventsBack,
        )

}

/**
 * Stacks the tab row above the event list, and feeds the selected tab plus both event lists from
 * the state's flows into EventsViewAll.
 */
@Composable
fun AllUpcomingList(
    state: AllActivitiesListState,
    modifier: Modifier = Modifier,
) {
    val futureEventsState = state.futureEventsFlow.collectAsStateWithLifecycle()
    val pastEventsState = state.pastEventsFlow.collectAsStateWithLifecycle()
    val eventsAllTabsState = state.eventsAllTabFlow.collectAsStateWithLifecycle()

    Column(modifier = modifier) {
        EventsTabs(eventsAllTabsState.value, state.onSelectedTab)
        // weight(1f) gives the list all the height left in the Column below the tabs.
        EventsViewAll(
            tabs = eventsAllTabsState.value,
            futureEvents = futureEventsState.value,
            pastEvents = pastEventsState.value,
            modifier = Modifier
                .weight(1f)
                .padding(10.dp),
            selectedEventId = state.selectedEventId,
            onCalenderAdd = state.onCalenderExport,
            onClickEvent = state.onClickEvent,
            onRsvpChange = state.onRsvpChange,
        )
    }

    // Only ON_RESUME reaches the state; every other lifecycle event is ignored.
    HandleLifecycle { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            state.onResume()
        }
    }
}

@Composable
fun EventsFilterDialog(
    state: EventHomeState,
    onDismissRequest: () -> Unit,
) {
    val activityFilterState = state.activityFilterFlow.collectAsStateWithLifecycle()
    // remember has no key, so the pending choice is seeded once from the current filter when the
    // dialog enters composition. Later emissions from activityFilterFlow do not overwrite it while
    // the dialog stays open.
    val newFilterState = remember {
        mutableStateOf(activityFilterState.value)
    }
    // Dismissing from outside the dialog, like Cancel, throws away the pending choice because
    // state.onFilterChange is never called.
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(
            shape = MaterialTheme.shapes.extraLarge,
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(DialogDefaults.DialogPadding),
            ) {
                Text(
                    text = stringResource(R.string.activities_filters_dialog_title),
                    style = MaterialTheme.typography.headlineSmall,
                )

                Box(modifier = Modifier.padding(top = 16.dp)) {
                    EventsFiltersRadioDialogItems(
                        filter = newFilterState.value,
                        onFilterChange = { newFilterState.value = it },
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    TextButton(onClick = { onDismissRequest() }) {
                        Text(
                            text = stringResource(R.string.cancel),
                        )
                    }

                    // The new filter is applied before the dialog is dismissed; if the order were
                    // reversed, the caller could remove the dialog before the choice is saved.
                    TextButton(
                        onClick = {
                            state.onFilterChange(newFilterState.value)
                            onDismissRequest()
                        }
                    ) {
                        Text(
                            text = stringResource(R.string.ok),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one row for each ActivityFilter entry, in enum declaration order. A row is marked selected
 * when its entry equals filter, so exactly one row is checked for any non-null filter.
 */
@Composable
fun EventsFiltersRadioDialogItems(
    filter: ActivityFilter,
    onFilterChange: (ActivityFilter) -> Unit,
) {
    // selectableGroup lets accessibility services announce the rows as a single radio group.
    Column(Modifier.selectableGroup()) {
        ActivityFilter.entries.forEach { activityFilter ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .selectable(
                        selected = (activityFilter == filter),
                        onClick = { onFilterChange(activityFilter) },
                        role = Role.RadioButton
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // onClick is null because the row's selectable modifier already handles clicks.
                // The button only shows selection state, which keeps the whole row as one click
                // target.
                RadioButton(
                    selected = (activityFilter == filter),
                    onClick = null
                )
                Text(
                    text = stringResource(activityFilter.titleId),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(start = 16.dp),
                )
            }
        }
    }
}

/**
 * The highlighted tab is found by the enum ordinal of selectedTab. This works because the tabs are
 * emitted in EventsAllTabs.entries order, so ordinal and position match.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventsTabs(
    selectedTab: EventsAllTabs,
    onSelectedTab: (EventsAllTabs) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(shadowElevation = 2.dp) {
        PrimaryTabRow(
            selectedTabIndex = selectedTab.ordinal,
            modifier = modifier,
            containerColor = MaterialTheme.colorScheme.surface
        ) {
            EventsAllTabs.entries.forEach { tab ->
                Tab(
                    selected = tab == selectedTab,
                    onClick = { onSelectedTab(tab) },
                    selectedContentColor = MaterialTheme.colorScheme.primary,
                    unselectedContentColor = MaterialTheme.colorScheme.onBackground,
                ) {
                    Text(
                        text = stringResource(tab.titleId),
                        modifier = Modifier
                            .padding(12.dp)
                    )
                }
            }
        }
    }
}

/**
 * Picks the list for the current tab and renders it as a lazy list of section headers and
 * draggable event cards, wrapped in an empty-state layout.
 */
@Composable
fun EventsViewAll(
    tabs: EventsAllTabs,
    futureEvents: List<EventListItem>,
    pastEvents: List<EventListItem>,
    modifier: Modifier,
    selectedEventId: Uuid?,
    onCalenderAdd: (EventItem) -> Unit,
    onClickEvent: (EventItem) -> Unit,
    onRsvpChange: (EventItem, RsvpStatus) -> Unit
) {
    // Only the active tab's list is checked. On Upcoming with an empty future list, the result is
    // ACTIVITIES_UPCOMING_EMPTY even if past events exist. On Past with an empty future list but
    // three past events, the result is NOT_EMPTY.
    val emptyState =
        if (futureEvents.isEmpty() && tabs == EventsAllTabs.Upcoming)
            EmptyState.ACTIVITIES_UPCOMING_EMPTY
        else if (pastEvents.isEmpty() && tabs == EventsAllTabs.Past)
            EmptyState.ACTIVITIES_PAST_EMPTY
        else
            EmptyState.NOT_EMPTY

    // Because this when is an expression over EventsAllTabs, every tab entry must have a branch,
    // so adding a tab forces a choice of list here.
    val displayEvents = when (tabs) {
        EventsAllTabs.Past -> pastEvents
        EventsAllTabs.Upcoming -> futureEvents
    }


    EmptyStateLayout(emptyState) {
        LazyColumn(
            modifier = modifier
        ) {
            // A card is selected only when selectedEventId is non-null and equals the card's event
            // id; a null id selects no card.
            items(displayEvents.size) { i ->
                when (val item = displayEvents[i]) {
                    is EventHeader ->
                        PaddedSectionHeader(item.header)

                    is EventItem ->
                        DraggableEventCard(
                            item = item,
                            selected = selectedEventId?.let { it == item.event.id } ?: false,
                            modifier = Modifier.padding(top = 5.dp),
                            onRsvpChange = onRsvpChange,
                            onClick = onClickEvent,
                            onCalenderAdd = onCalenderAdd,
                        )
                }
            }

            // Adds a fixed 70dp of empty scroll room after the last entry.
            item {
                Spacer(
                    modifier = Modifier
                        .height(70.dp)
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Its LazyItemScope receiver lets it be passed wherever a lazy list item content block is
 * expected. Its height comes from a dimension resource instead of the fixed 70dp used in
 * EventsViewAll.
 */
val allUpcomingBottomSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(dimensionResource(R.dimen.scrollview_bottom_margin))) }

/**
 * The RowScope receiver matches the content slot of Material buttons such as TextButton, so this
 * lambda can be passed directly as a button's content.
 */
val cancelButtonText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_cancel)) }

/**
 * Uses R.string.action_ok, which is a different resource from the R.string.ok label on the filter
 * dialog's OK button.
 */
val okButtonText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_ok)) }

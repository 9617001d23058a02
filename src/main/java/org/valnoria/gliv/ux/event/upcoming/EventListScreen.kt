/*
 * Renders the list of all events for a circle or for every activity: a top bar above a tab row and
 * the event list. The top bar is either a title bar with back, search and filter actions or a
 * search bar, chosen by a local flag. The search icon sets that flag and the search bar's back
 * action clears it. The route-level overload gets a state holder from the view model, passing a
 * click handler that marks an event seen and then opens its detail. The stateless overload
 * collects that holder's flows and passes the values and callbacks down.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.ActivityFilter
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.scaffold.MenuIconBack
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.scaffold.SearchAppBar
import org.valnoria.gliv.ux.circle.sharedList.ActivitiesSearchBarState
import org.valnoria.gliv.ux.event.detail.EventDetailRoute
import org.valnoria.gliv.ux.event.filter.EventFilterRoute
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

@Composable
internal fun ActivitiesSearchBar(
    state: ActivitiesSearchBarState,
    onClose: () -> Unit,
) {
    // The controller can be null, so onSearch uses a safe call and hiding the keyboard is simply
    // skipped when none is available.
    val keyboardController = LocalSoftwareKeyboardController.current

    val searchText by state.searchTextFlow.collectAsStateWithLifecycle()

    // The search text is read from the state's flow and written back through state.onSearchText,
    // so the bar shows whatever that state holds. Keying remember on the controller keeps the same
    // onSearch lambda across recompositions until the controller changes.
    SearchAppBar(
        searchText = searchText,
        onChange = state.onSearchText,
        placeholderId = R.string.activities_search_by_name_location_purpose,
        onSearch = remember(keyboardController) { { keyboardController?.hide() } },
        // Clears the search text before closing the search bar
        onBack = remember(state) { { state.onSearchText(""); onClose() } },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultAllEventsAppBar(
    circleName: String? = null,
    filter: ActivityFilter?,
    onRangeChange: () -> Unit,
    onToggleSearchingAllActivities: () -> Unit,
    onAllEventsBack: () -> Unit,
) {
    // The actions slot passes onRangeChange as the filter click and always passes a non-null
    // search callback, so this bar always shows the search icon. It shows the filter button
    // whenever filter is non-null.
    OurAppBar(
        title = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.activities_all_page_title),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // With a null circleName the column holds only the one-line title, so the bar
                // shows no subtitle row.
                if (circleName != null) {
                    Text(
                        text = circleName,
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = .5f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        },
        navigationIcon = { MenuIconBack(onClick = onAllEventsBack) },
        actions = { DefaultAllEventsAppBarActions(filter, onRangeChange, onToggleSearchingAllActivities) }
    )
}

@Composable
fun DefaultAllEventsAppBarActions(
    filter: ActivityFilter?,
    onFilterClick: () -> Unit,
    onSearchClick: (() -> Unit)?,
) {
    // Callers that pass null for onSearchClick get only the filter button.
    if (onSearchClick != null) {
        MenuIconButton(
            imageVector = Icons.Filled.Search,
            contentDescriptionId = R.string.activity_search,
            onClick = onSearchClick,
        )
    }

    // A null filter hides the filter button. ActivityFilter.ALL gets the surface background with
    // an onSurfaceVariant tint, and any other value gets primary with onPrimary, so a narrowed
    // filter stands out.
    if (filter != null) {
        // The clip comes before the background, so the rectangular fill is cut to a circle around
        // the icon button.
        val filterModifier = Modifier
            .clip(CircleShape)
            .background(
                color = if (filter == ActivityFilter.ALL) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.primary,
                shape = RectangleShape,
            )
        IconButton(
            onFilterClick,
            filterModifier,
            enabled = true,
        ) {
            Icon(
                Icons.Filled.Tune,
                stringResource(R.string.discover_filters_page_title),
                tint = if (filter == ActivityFilter.ALL) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onPrimary,
            )
        }
    }
}



@Composable
fun EventListScreen(
    state: AllActivitiesListState,
    activitiesSearchBarState: ActivitiesSearchBarState?,
) {
    val nav = LocalNavigator.current

    // Both flows are optional on the state; a missing flow yields null here, which hides the
    // subtitle or the filter button further down.
    val circleName = state.circleNameFlow?.collectAsStateWithLifecycle()?.value
    val filter = state.activityFilterFlow?.collectAsStateWithLifecycle()?.value

    val selectedTab by state.eventsAllTabFlow.collectAsStateWithLifecycle()

    // A plain remember keeps this flag only while the screen stays in the composition. It is not
    // saved across a configuration change.
    var isSearchingActivities by remember { mutableStateOf(false) }


    // The search bar replaces the default bar only when the flag is set and a search bar state was
    // supplied. With a null activitiesSearchBarState, tapping search sets the flag but the default
    // bar stays visible.
    MainAppScaffold(
        topBar = {
            if (isSearchingActivities && activitiesSearchBarState != null) {
                ActivitiesSearchBar(
                    state = activitiesSearchBarState,
                    onClose = remember { { isSearchingActivities = false } },
                )
            } else {
                // nav can be null, so these calls are skipped when no navigator is provided.
                DefaultAllEventsAppBar(
                    circleName = circleName,
                    filter = filter,
                    onRangeChange = remember(nav) { { nav?.navigateSafely(EventFilterRoute) } },
                    onToggleSearchingAllActivities = remember { { isSearchingActivities = true } },
                    onAllEventsBack = remember(nav) { { nav?.popBackStack() } },
                )

            }
        },
    ) { contentPadding ->
        val upcomingEvents by state.futureEventsFlow.collectAsStateWithLifecycle()
        val pastEvents by state.pastEventsFlow.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The tabs report a choice through state.onSelectedTab, and the new value comes back
            // through eventsAllTabFlow.
            EventsTabs(
                selectedTab,
                state.onSelectedTab,
            )

            // The arguments are positional, so their order must match EventsViewAll's parameters.
            EventsViewAll(
                selectedTab,
                upcomingEvents,
                pastEvents,
                Modifier.padding(10.dp),
                state.selectedEventId,
                state.onCalenderExport,
                state.onClickEvent,
                state.onRsvpChange,
            )

        }



    }
}



@Composable
fun EventListScreen(
    args: EventListRoute,
    viewModel: EventsViewModel = hiltViewModel(),
) {
    // The state holder is built once per view model instance. args is not a key, so a later args
    // value with the same view model keeps the earlier state.
    val state = remember(viewModel) {
        viewModel.getAllActivitiesListState(
            args = args,
        ) { event, deepLink ->
            viewModel.markSeen(event)

            // The event is marked seen before navigating. deepLink decides whether the detail
            // screen scrolls to its RSVPs.
            viewModel.navigate(
                EventDetailRoute(
                    eventId = event.event.id,
                    scrollToRsvps = deepLink,
                ),
                false,
            )
        }
    }
    EventListScreen(
        state = state,
        activitiesSearchBarState = viewModel.activitiesSearchBarState,
    )

    // Keying the effect on the view model posts the screen event once per view model, not on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.analytics.postScreen("Upcoming Activities")
    }

    NavigationHandler(viewModel = viewModel)
}

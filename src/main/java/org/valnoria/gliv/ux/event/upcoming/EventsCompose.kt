/*
 * Hosts the upcoming-activities page in a fragment whose Compose content takes all its data from
 * EventsViewModel. EventsPage collects the search text, the selected ActivityRange and the
 * filtered events. It sends search edits, range picks, taps and RSVP changes back to the model. In
 * the other direction, the model sends EventAction values through its channel, and the fragment
 * turns each one into a deep-link navigation while it is at least STARTED. The app bar keeps only
 * local UI state: whether search is open and whether the range menu is expanded.
 */
package org.valnoria.gliv.ux.event.upcoming

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.util.OnLeave
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.ActivityRange
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.theme.LocalAppColors
import org.valnoria.mobile.ui.compose.Hoisted
import org.valnoria.mobile.ui.compose.hoist

@AndroidEntryPoint
class EventsCompose : Hilt_EventsCompose(), OnLeave {

    override val screenName = "Upcoming Activities"

    /**
     * viewModels() ties the instance to this fragment, so it outlives view recreation.
     */
    private val viewModel: EventsViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        EventsPage(model = viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModelObservers()
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, not only the first, so the model is told each time the fragment
        // starts again.
        viewModel.onStart()
    }

    /**
     * Hands back the model's Job so the caller can wait on or cancel the leave work.
     */
    override fun onLeave(): Job {
        return viewModel.onLeave()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(this)
        val viewModelChannel = viewModel.viewModelChannel
        // Handle view model actions only while the lifecycle is at least STARTED
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Receiving suspends while the channel is empty; the loop is cancelled when the
                // lifecycle drops below STARTED and begins again on the next start.
                for (action in viewModelChannel) {
                    when (action) {
                        EventsViewModel.EventAction.AddEvent -> {
                            navigateSafely(deepLinks.eventCreate())
                        }
                        is EventsViewModel.EventAction.ViewEvent -> {
                            // The action carries the event id along with the viewAsParent and
                            // canEdit flags, which are passed to the deep link unchanged.
                            navigateSafely(deepLinks.eventView(action.eventId, action.viewAsParent, action.canEdit))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Holds no state of its own: every value shown comes from a model flow, and every change goes back
 * through a model method.
 */
@Composable
internal fun EventsPage(
    model: EventsViewModel,
    modifier: Modifier = Modifier,
) {
    val search by model.searchTextFlow.collectAsState()
    // This flow is collected with an initial value, so ALL is selected until it first emits.
    val range by model.activityRangeFlow.collectAsState(ActivityRange.ALL)
    Scaffold(
        modifier = modifier,
        topBar = {
            AppBar(
                search = hoist(search, model::onSearch),
                range = hoist(range, model::onRangeChange),
            )
        },
    ) {
        // Starts as an empty list until the filtered flow first emits, so the first frame shows no
        // events.
        val events by model.filteredEventsFlow.collectAsState(emptyList())
        EventsViewAll(
            events = events,
            onClick = model::onItemClick,
            onClickRsvp = model::onRsvpChange,
            modifier = Modifier.padding(10.dp)
        )
    }
}

@Composable
private fun AppBar(
    search: Hoisted<String>,
    range: Hoisted<ActivityRange>,
) {
    // Shared with AppBarActions so the arrow button and the actions row agree on whether search is
    // open; held only by remember, so it resets to closed if the composition is recreated, while
    // the text stays in the model.
    val showSearchState = remember { mutableStateOf(false) }
    val navigator = LocalNavigator.current
    // The same color is used for the bar and the search field so the field blends into the bar.
    val background = LocalAppColors.current.glivNavigationBarBackground

    TopAppBar(
        title = {
            Text(text = stringResource(R.string.gliv_events))
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    // While searching, back clears and closes the search instead of leaving the screen
                    if (showSearchState.value) {
                        search.onChange("")
                        showSearchState.value = false
                    } else {
                        // A null navigator makes this tap do nothing.
                        navigator?.popBackStack()
                    }
                }
            ) {
                Icon(
                    Icons.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.gliv_back),
                )
            }
        },
        actions = {
            AppBarActions(
                background,
                showSearchState,
                search,
                range
            )
        },
        backgroundColor = background
    )
}

@Composable
private fun RowScope.AppBarActions(
    background: Color,
    showSearchState: MutableState<Boolean>,
    search: Hoisted<String>,
    range: Hoisted<ActivityRange>,
) {
    val showRangeOptions = remember { mutableStateOf(false) }
    // System back only closes the field; unlike the arrow and close buttons it keeps the typed
    // text, so the list stays filtered.
    BackHandler(enabled = showSearchState.value) {
        showSearchState.value = false
    }

    // While searching, the field replaces the search icon and range selector, and weight(1f) makes
    // it take all remaining row width.
    if (showSearchState.value) {
        TextField(
            value = search.value,
            onValueChange = { search.onChange(it) },
            modifier = Modifier.weight(1f),
            label = { Text(stringResource(R.string.gliv_search)) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = background,
            )
        )
        // With empty text there is no close button; the arrow or system back closes the field
        // instead.
        if (search.value.isNotEmpty()) {
            IconButton(
                onClick = {
                    search.onChange("")
                    showSearchState.value = false
                }
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    } else {
        IconButton(
            onClick = { showSearchState.value = true }
        ) {
            Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.gliv_search))
        }

        // The Box gives DropdownMenu its anchor, so the menu opens at the range button.
        Box(contentAlignment = Alignment.TopStart) {
            TextButton(onClick = { showRangeOptions.value = true }) {
                Text(stringResource(range.value.titleId), color = MaterialTheme.colors.primary)
            }
            DropdownMenu(
                expanded = showRangeOptions.value,
                onDismissRequest = { showRangeOptions.value = false }
            ) {
                // Every ActivityRange value is offered in declaration order; a pick closes the
                // menu first, then reports the new range.
                ActivityRange.values().forEach { r ->
                    DropdownMenuItem(
                        onClick = {
                            showRangeOptions.value = false
                            range.onChange(r)
                        }
                    ) {
                        Text(text = stringResource(r.titleId))
                    }
                }
            }
        }
    }
}

/*
 * Builds the thoughts home screen from one saveable ThoughtPanelsState, which records the visible
 * list (main, reminders, tag list, search or search in a collection), the open thought and the
 * chosen tag. ThoughtHomeScreen turns that state into callbacks and asks each panel's view model
 * for its UI state. It bundles everything into a ThoughtHomeState, which AppBar, ThoughtFab,
 * ThoughtHomeList and ThoughtHomeDetail read. On a small window only the list or only the detail
 * is shown, depending on whether a thought is open; on medium and large windows both sit side by
 * side. Callbacks replace the panel state value, which recomposes the screen and rebuilds the
 * states that depend on it.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.compose.EmptyState
import org.valnoria.gliv.ui.compose.WindowSize
import org.valnoria.gliv.ui.compose.calculateWindowSize
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.nav.LocalNavState
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.nav.NavItem
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailPanel
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailAppBar
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailRoute
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailViewModel
import org.valnoria.gliv.ux.thought.detail.isMarkedForArchiveOrDelete
import org.valnoria.gliv.ux.thought.list.ThoughtListAppBar
import org.valnoria.gliv.ux.thought.list.ThoughtListFab
import org.valnoria.gliv.ux.thought.list.ThoughtListMode
import org.valnoria.gliv.ux.thought.list.ThoughtListPanel
import org.valnoria.gliv.ux.thought.list.ThoughtListRoute
import org.valnoria.gliv.ux.thought.list.ThoughtListViewModel
import org.valnoria.gliv.ux.thought.main.ThoughtItem
import org.valnoria.gliv.ux.thought.main.ThoughtMainAppBar
import org.valnoria.gliv.ux.thought.main.ThoughtMainPanel
import org.valnoria.gliv.ux.thought.main.ThoughtMainViewModel
import org.valnoria.gliv.ux.thought.reminder.ReminderListAppBar
import org.valnoria.gliv.ux.thought.reminder.ReminderListPanel
import org.valnoria.gliv.ux.thought.reminder.ReminderListState
import org.valnoria.gliv.ux.thought.reminder.ReminderListViewModel
import org.valnoria.gliv.ux.goal.upcoming.UpcomingItem

@Composable
fun ThoughtHomeScreen(
    model: ThoughtHomeViewModel = hiltViewModel(),
) {
    val navState = LocalNavState.current
    // Keyed on Unit, so this runs once each time the screen enters composition; with no nav state
    // it does nothing.
    LaunchedEffect(Unit) {
        navState?.onAdjustNavBarItem?.invoke(NavItem.THOUGHTS)
    }

    // Kept by rememberSaveable, so the open list and thought survive recreation; every change
    // assigns a new value rather than mutating the old one.
    val panelsState = rememberSaveable { mutableStateOf(ThoughtPanelsState()) }
    val windowSize = calculateWindowSize()
    // True only when the detail replaces the list, that is, a small window with a thought open.
    val isSmallAndFocused = windowSize == WindowSize.Small && panelsState.value.thoughtId != null

    val onBack = {
        panelsState.value = panelsState.value.goBack(isSmallAndFocused)
    }
    // Null while the main list is shown and the detail is not covering it, so no back action is
    // offered there; on a small window with a thought open it is non-null even on the main list.
    val onBackOrNull = onBack.takeIf { panelsState.value.thoughtList != ThoughtList.Main || isSmallAndFocused }

    val onSearch = {
        panelsState.value = panelsState.value.copy(thoughtList = ThoughtList.Search)
    }
    val onOpenThoughtSearch = {
        panelsState.value = panelsState.value.copy(thoughtList = ThoughtList.CollectionSearch)
    }
    // A reminder item without an occurrence sets thoughtId to null, which closes any open detail.
    val onReminderItemClick: (UpcomingItem) -> Unit = { item ->
        panelsState.value = panelsState.value.copy(thoughtId = item.occurrence?.parentId)
    }
    val onThoughtDeleted = {
        panelsState.value = panelsState.value.copy(thoughtId = null)
    }
    val onThoughtClick: (Uuid) -> Unit = { thoughtId ->
        panelsState.value = panelsState.value.copy(thoughtId = thoughtId)
    }
    // A null collectionId still opens the tag list; the mode mapping below then resolves it to
    // All.
    val onCollectionSelected: (Uuid?, String) -> Unit = { collectionId, name ->
        panelsState.value = panelsState.value.copy(thoughtList = ThoughtList.TagList, tagId = collectionId, tagName = name)
    }
    val onViewAll: () -> Unit = {
        panelsState.value = panelsState.value.copy(thoughtList = ThoughtList.Reminders)
    }
    val onMainItemClick: (Uuid) -> Unit = { thoughtId ->
        panelsState.value = panelsState.value.copy(thoughtId = thoughtId)
    }

    val reminderListViewModel = hiltViewModel<ReminderListViewModel>()
    NavigationHandler(reminderListViewModel)
    val reminderListState = remember(reminderListViewModel, onBack) {
        ReminderListState(
            reminderListViewModel.remindersItemsFlow,
            onBack,
            onReminderItemClick,
        )
    }

    val panelsStateValue = panelsState.value
    val context = LocalContext.current

    // The detail view model is requested only inside this let, so it exists only while a thought
    // is open; with no thought, thoughtDetailState is null.
    val thoughtDetailState = panelsStateValue.thoughtId?.let { thoughtId ->
        val navigator = LocalNavigator.current
        val thoughtDetailViewModel = hiltViewModel<ThoughtDetailViewModel>()
        // Keyed on the view model and the thought, so onDispose runs when the detail leaves
        // composition or another thought is opened, including when thoughtId goes back to null.
        DisposableEffect(thoughtDetailViewModel, thoughtId) {
            // This thought's state, taken before the next thought's replaces it in the view model.
            val thought = thoughtDetailViewModel.thought
            onDispose {
                if (thought?.note?.isMarkedForArchiveOrDelete == true) {
                    thoughtDetailViewModel.deleteWhenFinished(thought)
                }
            }
        }
        NavigationHandler(thoughtDetailViewModel)
        // The UI state is rebuilt when the thought, the context or the nav controller changes;
        // otherwise the same instance is reused across recompositions.
        remember(thoughtId, context, navigator?.navController) {
            thoughtDetailViewModel.uiState(
                args = ThoughtDetailRoute(thoughtId, null, null),
                context = context,
                navController = navigator?.navController,
            )
        }
    }

    // Only the tag list and the two search lists use this state; Main and Reminders have their own
    // panel states, so the value is null for them.
    val thoughtListState = when (panelsStateValue.thoughtList) {
        ThoughtList.Main -> null
        ThoughtList.Reminders -> null
        ThoughtList.TagList,
        ThoughtList.Search,
        ThoughtList.CollectionSearch,
            -> {
            val navigator = LocalNavigator.current
            val thoughtListRoute = ThoughtListRoute(
                tagId = panelsStateValue.tagId,
                tagName = panelsStateValue.tagName,
                mode = when (panelsStateValue.thoughtList) {
                    ThoughtList.Search -> ThoughtListMode.Search
                    ThoughtList.CollectionSearch -> ThoughtListMode.SearchInCollection
                    else -> panelsStateValue.tagId?.let { ThoughtListMode.Collection } ?: ThoughtListMode.All
                },
            )
            val thoughtListViewModel = hiltViewModel<ThoughtListViewModel>()
            NavigationHandler(thoughtListViewModel)
            // Because the route is a key, switching tag or mode builds a new list state; the last
            // argument adapts a clicked ThoughtItem to its note id.
            remember(thoughtListRoute, context, navigator?.navController, onBackOrNull, onThoughtDeleted, onThoughtClick) {
                thoughtListViewModel.uiState(
                    thoughtListRoute,
                    navigator?.navController,
                    onBackOrNull,
                    onThoughtDeleted,
                    { item: ThoughtItem -> onThoughtClick(item.thought.note.id) },
                )
            }
        }
    }

    val thoughtMainViewModel = hiltViewModel<ThoughtMainViewModel>()
    NavigationHandler(thoughtMainViewModel)
    // Built whatever list is visible, because ThoughtHomeList switches to the main panel as soon
    // as thoughtList returns to Main.
    val thoughtMainState = remember(thoughtMainViewModel, onSearch, onCollectionSelected, onViewAll, onMainItemClick) {
        thoughtMainViewModel.uiState(
            onSearch = onSearch,
            onTagClick = onCollectionSelected,
            onViewAll = onViewAll,
            onItemClick = onMainItemClick,
        )
    }

    // Restarts whenever the open thought changes, including to null, and hands the current panel
    // state to the model.
    LaunchedEffect(panelsStateValue.thoughtId) {
        model.onHomeCache(panelsState.value)
    }
    // Leaving the thoughts flow (the home's entry gone from the back stack) clears the open thought,
    // so the saved panel state comes back without a detail selected; a screen opened on top of the
    // home (the collection picker, a photo) keeps it.
    val navController = LocalNavigator.current?.navController
    // homeEntry is the entry that is current when the effect starts; onDispose compares it with
    // the back stack as it is at that later moment.
    DisposableEffect(model) {
        val homeEntry = navController?.currentBackStackEntry
        onDispose {
            if (navController?.currentBackStack?.value?.contains(homeEntry) != true) {
                panelsState.value = panelsState.value.copy(thoughtId = null)
            }
        }
    }

    // Rebuilt whenever the panel state or one of the derived states changes, so children always
    // read a matching snapshot.
    val thoughtHomeState = remember(panelsStateValue, model, thoughtDetailState, thoughtListState, isSmallAndFocused) {
        ThoughtHomeState(
            isSmallAndFocused = isSmallAndFocused,
            panelsState = panelsState,
            reminderListState = reminderListState,
            thoughtDetailState = thoughtDetailState,
            thoughtListState = thoughtListState,
            thoughtMainState = thoughtMainState,
            onFirstItem = { thoughtId ->
                if (panelsState.value.thoughtId == null) {
                    panelsState.value = panelsState.value.copy(thoughtId = thoughtId)
                }
            },
            onSearch = onSearch,
            onCollectionSearch = onOpenThoughtSearch,
        )
    }

    val windowSize2 = calculateWindowSize()
    // Navigation is hidden only on a small window showing one of the two search lists; on larger
    // windows it always shows.
    MainAppScaffold(
        topBar = {
            AppBar(thoughtHomeState)
        },
        showNavigation = (thoughtHomeState.state.thoughtList != ThoughtList.Search &&
            thoughtHomeState.state.thoughtList != ThoughtList.CollectionSearch) || windowSize2 != WindowSize.Small,
        sheetContent = {
            ThoughtFab(thoughtHomeState)
        },
        content = { padding ->
            val contentModifier = Modifier.padding(padding)
            when (windowSize2) {
                WindowSize.Small -> {
                    // On a small window the detail takes the whole content area once a thought is
                    // open.
                    if (thoughtHomeState.state.thoughtId == null) {
                        ThoughtHomeList(
                            state = thoughtHomeState,
                            modifier = contentModifier,
                        )
                    } else {
                        ThoughtHomeDetail(
                            state = thoughtHomeState,
                            modifier = contentModifier,
                        )
                    }
                }
                WindowSize.Medium,
                WindowSize.Large,
                    -> {
                    Row(
                        modifier = contentModifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Only the two-pane layout passes onFirstItem, so a small window never
                        // opens a thought on its own.
                        ThoughtHomeList(
                            state = thoughtHomeState,
                            modifier = Modifier.weight(1f),
                            onItemClick = thoughtHomeState.onFirstItem,
                        )
                        ThoughtHomeDetail(
                            state = thoughtHomeState,
                            modifier = Modifier.weight(
                                when (windowSize2) {
                                    // On large windows the detail gets twice the list's weight,
                                    // two thirds of the row; on medium the two share it equally.
                                    WindowSize.Large -> 2f
                                    else -> 1f
                                }
                            )
                        )
                    }
                }
            }
        },
    )
    NavigationHandler(model)
}

/**
 * Shows the fab only on the tag list, when a list state exists and its selection flow is false;
 * the flow is collected only when the chain gets that far.
 */
@Composable
fun ThoughtFab(state: ThoughtHomeState) {
    (state.state.thoughtList == ThoughtList.TagList)
        .takeIf { it }
        ?.let { state.thoughtListState }
        ?.takeIf { !it.selectStateFlow.collectAsStateWithLifecycle().value }
        ?.let { ThoughtListFab(it) }
}

@Composable
fun AppBar(state: ThoughtHomeState) {
    val windowSize = calculateWindowSize()
    // With no thought open the bar follows the visible list; with one open the detail bar is shown
    // instead.
    if (state.state.thoughtId == null) {
        if (windowSize == WindowSize.Small) {
            when (state.state.thoughtList) {
                ThoughtList.Main -> {
                    ThoughtMainAppBar(state.onSearch)
                }
                ThoughtList.Reminders -> {
                    ReminderListAppBar(
                        state = state.reminderListState,
                    )
                }
                ThoughtList.TagList,
                ThoughtList.Search,
                ThoughtList.CollectionSearch,
                    -> {
                    // Nothing is drawn if the list state is missing, so the bar area stays empty.
                    state.thoughtListState?.let { thoughtListState ->
                        ThoughtListAppBar(
                            state = thoughtListState,
                            onCollectionSearch = {
                                state.onCollectionSearch()
                            },
                        )
                    }
                }
            }
        } else {
            // Larger windows always use the main app bar, given the whole state, because the list
            // panel draws its own bar inside the pane.
            ThoughtMainAppBar(state)
        }
    } else {
        // Repeats the screen's back logic against this state object, so the detail bar's back
        // matches the one given to the list.
        val onBack = {
            state.panelsState.value = state.state.goBack(state.isSmallAndFocused)
        }
        val onBackOrNull = onBack.takeIf { state.state.thoughtList != ThoughtList.Main || state.isSmallAndFocused }
        // If the detail state is null, no bar is drawn at all.
        state.thoughtDetailState?.let { thoughtDetailState ->
            val onThoughtDeleted = {
                state.panelsState.value = state.state.copy(thoughtId = null)
            }
            ThoughtDetailAppBar(
                state = thoughtDetailState,
                onThoughtDeleted = onThoughtDeleted,
                navBack = onBackOrNull,
            )
        }
    }
}

@Composable
fun ThoughtHomeDetail(
    state: ThoughtHomeState,
    modifier: Modifier,
) {
    val thoughtDetailState = state.thoughtDetailState
    // With no open thought the pane shows a placeholder, one kind for the main list and a general
    // one for every other list.
    if (thoughtDetailState == null) {
        EmptyState(
            if (state.state.thoughtList == ThoughtList.Main) EmptyState.THOUGHT_LIST else EmptyState.GENERAL_DETAIL_ON_PANEL,
            modifier = modifier,
        )
    } else {
        ThoughtDetailPanel(
            state = thoughtDetailState,
            modifier = modifier,
        )
    }
}

@Composable
fun ThoughtHomeList(
    state: ThoughtHomeState,
    modifier: Modifier,
    onItemClick: (thoughtId: Uuid?) -> Unit = {},
) {
    val windowSize = calculateWindowSize()
    when (state.state.thoughtList) {
        ThoughtList.Main -> {
            // The open thought id is passed as initialTag, and the first item reports its
            // occurrence's parentId, which may be null.
            ThoughtMainPanel(
                state = state.thoughtMainState,
                initialTag = state.state.thoughtId,
                modifier = modifier,
                onFirstItem = {
                    onItemClick(it.occurrence?.parentId)
                },
            )
        }
        ThoughtList.Reminders -> {
            // focusedId marks the open thought in the reminders list; as in the main panel, the
            // first item reports its parentId.
            ReminderListPanel(
                state = state.reminderListState,
                modifier = modifier,
                focusedId = state.state.thoughtId,
                onFirstItem = {
                    onItemClick(it.occurrence?.parentId)
                },
            )
        }
        ThoughtList.TagList,
        ThoughtList.Search,
        ThoughtList.CollectionSearch,
            -> {
            // Draws nothing if the list state is missing.
            state.thoughtListState?.let { thoughtListState ->
                if (windowSize == WindowSize.Small) {
                    ThoughtListPanel(
                        state = thoughtListState,
                        modifier = modifier,
                    )
                } else {
                    Column(
                        modifier = modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // On larger windows AppBar shows the main bar, so the list draws its own
                        // bar above the panel in this column.
                        ThoughtListAppBar(
                            state = thoughtListState,
                            onCollectionSearch = {
                                state.onCollectionSearch()
                            },
                        )
                        // selectedId highlights the thought open in the side detail pane.
                        ThoughtListPanel(
                            state = thoughtListState,
                            selectedId = state.state.thoughtId,
                        )
                    }
                }
            }
        }
    }
}

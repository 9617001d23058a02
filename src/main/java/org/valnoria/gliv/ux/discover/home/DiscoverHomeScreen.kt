/*
 * Renders the Discover home: an app bar with search, filter and settings actions, a scrollable row
 * of tabs, and a pull-to-refresh card grid below the selected tab. Every tab except favorites
 * shows paged cards from the single pager in DiscoverHomeState. The favorites tab gets its paging
 * data and empty state from FavoritesViewModel but uses the home state for refreshing and scroll
 * position. The hosting composable ties the view model's start and stop calls to the lifecycle and
 * passes in the navigator. The feed grid reports its scroll position back to the state, and both
 * grids restore their position from it.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import de.charlex.compose.HtmlText
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.db.user.update.Update
import org.valnoria.gliv.ui.base.NavigationHandler
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.emptyFallbackImage
import org.valnoria.gliv.ui.compose.icons.AppIcons
import org.valnoria.gliv.ui.compose.icons.Close
import org.valnoria.gliv.ui.compose.icons.Filter
import org.valnoria.gliv.ui.compose.icons.FilterSlash
import org.valnoria.gliv.ui.compose.icons.Library
import org.valnoria.gliv.ui.compose.scaffold.MenuIconButton
import org.valnoria.gliv.ui.compose.scaffold.OurAppBar
import org.valnoria.gliv.ui.compose.theme.AppPalette
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.lazyStaggeredGridState
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.ux.nav.LocalNavState
import org.valnoria.gliv.ux.nav.SettingsIconButton
import org.valnoria.liv.R

/**
 * Entry point, which reads everything from model.uiState and also registers the model as a
 * navigation handler and binds onStart and onStop to the lifecycle.
 */
@Composable
fun DiscoverHomeScreen(
    model: DiscoverHomeViewModel = hiltViewModel(),
) {
    val navState = LocalNavState.current
    // Keyed on Unit, so the nav bar is adjusted once each time this enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        discoverHomeAdjustNavBar(navState)
    }
    val navigator = LocalNavigator.current
    DiscoverHomeScreen(model.uiState)

    NavigationHandler(model)
    // Keyed on model, so onStart runs when the lifecycle reaches STARTED and onStopOrDispose runs
    // on stop, on leaving composition or on a key change, which pairs each onStart with exactly
    // one onStop.
    LifecycleStartEffect(model) {
        model.onStart(navigator)
        onStopOrDispose {
            model.onStop()
        }
    }
}

/**
 * Stateless overload that takes DiscoverHomeState directly, so it can be composed with any state
 * instance without a view model.
 */
@Composable
fun DiscoverHomeScreen(
    state: DiscoverHomeState
) {
    val isDefaultFilters by state.isDefaultFiltersFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    // The scaffold's inner padding goes to the tabs so the tab row and grid are laid out inside
    // the app bar and navigation bar insets.
    MainAppScaffold(
        showNavigation = true,
        topBar = {
            AppBar(
                isDefaultFilters = isDefaultFilters,
                onSearch = DiscoverSearchNavAction(navigator),
                onFilter = DiscoverFilterNavAction(navigator),
            )
        },
        content = { padding ->
            DiscoverTabs(state, modifier = Modifier.padding(padding))
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    isDefaultFilters: Boolean,
    onSearch: () -> Unit,
    onFilter: () -> Unit,
) {
    OurAppBar(
        title = { Text(text = stringResource(R.string.discover_appbar_title)) },
        actions = {
            MenuIconButton(
                imageVector = Icons.Filled.Search,
                contentDescriptionId = R.string.discover_search_title,
                onClick = onSearch,
            )

            IconButton(
                onClick = onFilter,
                modifier =
                    Modifier
                        .clip(CircleShape)
                        .background(
                            if (isDefaultFilters) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.primary,
                        ),
            ) {
                // Icon and tint change together with the background chosen above: default filters
                // give Filter in the current content colour on surface, and any other filters give
                // FilterSlash in onPrimary on primary, so a changed filter stays visible and
                // readable.
                Icon(
                    imageVector = if (isDefaultFilters) AppIcons.Filter else AppIcons.FilterSlash,
                    contentDescription = stringResource(id = R.string.filter),
                    tint = if (isDefaultFilters) LocalContentColor.current else MaterialTheme.colorScheme.onPrimary,
                )
            }
            SettingsIconButton()
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoverTabs(
    state: DiscoverHomeState,
    modifier: Modifier = Modifier,
) {
    // The selected tab lives in the state, so a tab highlight changes only after onSelectTab leads
    // selectedTabFlow to emit.
    val selectedTab by state.selectedTabFlow.collectAsStateWithLifecycle()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Using ordinal as the index works because DiscoverTab.entries lists the enum in
        // declaration order, which matches ordinal, so tab index i is the entry with ordinal i.
        PrimaryScrollableTabRow(
            selectedTabIndex = selectedTab.ordinal,
            containerColor = MaterialTheme.colorScheme.surface,
        ) {
            DiscoverTab.entries.forEach {
                Tab(
                    selected = selectedTab == it,
                    onClick = { state.onSelectTab(it) },
                    text = { Text(text = stringResource(id = it.titleResId)) },
                )
            }
        }
        // Used as an expression so every tab must be handled
        when (selectedTab) {
            // Only ALL passes showAnnouncement as true. The other feed tabs share the same
            // composable and pager, so their cards differ only by what state.pagerFlow emits for
            // the selected tab.
            DiscoverTab.ALL -> DiscoverFeedContent(state = state, showAnnouncement = true)
            // Favorites has its own composable and data source, not the shared pager.
            DiscoverTab.FAVORITES -> DiscoverFavorites(state = state)
            DiscoverTab.MUSIC -> DiscoverFeedContent(state = state)
            DiscoverTab.GOALS_IDEAS -> DiscoverFeedContent(state = state)
            DiscoverTab.ACTIVITY_IDEAS -> DiscoverFeedContent(state = state)
            DiscoverTab.FSY_CONFERENCE -> DiscoverFeedContent(state = state)
            DiscoverTab.TEMPLE_READINESS -> DiscoverFeedContent(state = state)
            DiscoverTab.ARTICLES -> DiscoverFeedContent(state = state)
            DiscoverTab.VIDEOS -> DiscoverFeedContent(state = state)
            DiscoverTab.IMAGES -> DiscoverFeedContent(state = state)
        }::class
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DiscoverFeedContent(
    state: DiscoverHomeState,
    showAnnouncement: Boolean = false,
) {
    val pagingItems = state.pagerFlow.collectAsLazyPagingItems()
    val navigator = LocalNavigator.current

    // A var copy lets the refresh check below override the displayed value without writing back to
    // the flow.
    var emptyState = state.emptyStateFlow.collectAsStateWithLifecycle().value
    // An empty list after a failed refresh shows the network empty state
    if (emptyState == EmptyState.NOT_EMPTY && pagingItems.itemCount == 0) {
        // Example: the flow reports NOT_EMPTY, itemCount is 0 and refresh is LoadState.Error, so
        // DISCOVER_NETWORK is shown. If refresh is still Loading, the else branch keeps NOT_EMPTY,
        // so the grid stays in place while the first page loads.
        when (pagingItems.loadState.refresh) {
            is LoadState.NotLoading -> emptyState = EmptyState.NOT_EMPTY
            is LoadState.Error -> emptyState = EmptyState.DISCOVER_NETWORK
            else -> {}
        }
    }

    val isOnline by state.isOnlineFlow.collectAsStateWithLifecycle()
    val isRefreshing by state.isRefreshingFlow.collectAsStateWithLifecycle()
    // Pulling calls state.onRefreshCards. The spinner is driven only by isRefreshingFlow, so it
    // stops only when the state reports that refreshing has finished.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, state.onRefreshCards)
    // pullRefresh is on the outer Box so nested-scroll overscroll from the grid inside reaches it.
    // fillMaxSize lets a pull start on an empty area too.
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState).fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Button handlers are built from the resolved emptyState, so the network override above
        // also changes what the buttons do.
        EmptyStateLayout(
            emptyState = emptyState,
            modifier = Modifier.padding(16.dp),
            onButtonClick = EmptyStateButtonClick(emptyState, navigator, state),
            onOutlinedButtonClick = EmptyStateOutlinedButtonClick(emptyState, state),
        ) {
            DiscoverFeed(
                state = state,
                pagingItems = pagingItems,
                showAnnouncement = showAnnouncement,
            )
        }

        // Declared after the layout so it draws on top of the grid, centred at the top of the Box.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
    // Keyed on isOnline, so this runs on first composition and again whenever connectivity
    // changes, and the state decides whether a refresh is due.
    LaunchedEffect(isOnline) {
        state.onRefreshIfNeeded(isOnline)
    }
}

/**
 * Card grid for one feed tab, with an optional full-width announcement above the cards.
 */
@Composable
fun DiscoverFeed(
    state: DiscoverHomeState,
    pagingItems: LazyPagingItems<Content>,
    showAnnouncement: Boolean,
    modifier: Modifier = Modifier,
) {
    val announcement = state.announcementFlow.collectAsStateWithLifecycle().value
    val selectedTab by state.selectedTabFlow.collectAsStateWithLifecycle()
    val scrollPosition by state.scrollPositionFlow.collectAsStateWithLifecycle()
    // The saved pair supplies the initial item index (first) and pixel offset (second). The
    // selected tab is passed in along with them.
    val gridState = pagingItems.lazyStaggeredGridState(
        initialIndex = scrollPosition.first,
        initialOffset = scrollPosition.second,
        selectedTab,
    )

    // Converts the screen width to dp. For example, 1080 px at density 3.0 gives 360 dp, which is
    // above 350 and selects 180 dp cells, so Adaptive fits 2 columns. At 320 dp the 150 dp cells
    // also fit 2 columns.
    val width = LocalContext.current.resources.displayMetrics.run {
        widthPixels / density
    }
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Adaptive(if (width > 350) REGULAR_CARD_WIDTH else X_SMALL_CARD_WIDTH),
        modifier = modifier,
        state = gridState,
        content = {
            if (showAnnouncement && announcement != null) {
                // FullLine makes the announcement span every column. It has no key, unlike the
                // cards.
                item(span = StaggeredGridItemSpan.FullLine) {
                    Announcement(
                        update = announcement,
                        onClick = state.onAnnouncementClick,
                        onDismiss = state.onAnnouncementClose,
                    )
                }
            }

            pagingItems.itemSnapshotList.forEachIndexed { index, content ->
                if (content == null) return@forEachIndexed
                // content.id is the item key, and lazy layouts require unique keys, so two loaded
                // items with the same id would fail at layout time.
                item(content.id) {
                    // Indexing pagingItems, unlike reading itemSnapshotList, tells Paging that
                    // this position is shown, which lets it load further pages as the user nears
                    // the end. Null placeholders were skipped above, so they never trigger loads
                    // from here.
                    pagingItems[index]
                    DiscoverFeedCard(
                        content = content,
                        onClick = state.onContentClick,
                    )
                }
            }
        },
    )
    // The grid state's index and offset are read during composition, so scrolling recomposes
    // DiscoverFeed and each pass hands the latest position to the state, which feeds it back
    // through scrollPositionFlow.
    state.onScroll(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset)
}

/**
 * The favorites list and its empty state come from a Hilt-provided FavoritesViewModel. The
 * pull-to-refresh spinner and action still come from the home state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DiscoverFavorites(
    state: DiscoverHomeState,
) {
    val favoritesViewModel = hiltViewModel<FavoritesViewModel>()
    val pagingItems = favoritesViewModel.pagingDataFlow.collectAsLazyPagingItems()
    // The only button handler here is sign-in, so every favorites empty state with a button leads
    // to sign-in.
    val emptyState by favoritesViewModel.emptyStateFlow.collectAsStateWithLifecycle()

    val isRefreshing by state.isRefreshingFlow.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val pullRefreshState = rememberPullRefreshState(isRefreshing, state.onRefreshCards)
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState).fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        EmptyStateLayout(
            emptyState = emptyState,
            modifier = Modifier.padding(16.dp),
            onButtonClick = SignInButtonClick(navigator),
        ) {
            // A navigation action is built on each click and applied to the tapped content.
            DiscoverFavoriteContent(
                pagingItems = pagingItems,
                state = state,
                modifier = Modifier.padding(10.dp),
                onClick = { content ->
                    DiscoverFavoriteNavigation(navigator)(content)
                },
            )
        }

        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Favorites grid, which restores from the same saved scroll pair as the feed but passes no tab to
 * the grid-state helper.
 */
@Composable
fun DiscoverFavoriteContent(
    pagingItems: LazyPagingItems<Content>,
    state: DiscoverHomeState,
    modifier: Modifier = Modifier,
    onClick: (Content) -> Unit,
) {
    val scrollPosition by state.scrollPositionFlow.collectAsStateWithLifecycle()
    val gridState = pagingItems.lazyStaggeredGridState(
        initialIndex = scrollPosition.first,
        initialOffset = scrollPosition.second
    )

    // Uses the same width rule as the feed, with a 350 dp threshold choosing between the two
    // minimum cell widths.
    val width = LocalContext.current.resources.displayMetrics.run {
        widthPixels / density
    }
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Adaptive(if (width > 350) REGULAR_CARD_WIDTH else X_SMALL_CARD_WIDTH),
        modifier = modifier,
        state = gridState,
        content = {
            pagingItems.itemSnapshotList.forEachIndexed { index, content ->
                if (content == null) return@forEachIndexed

                // Each card takes one lane and is keyed by content.id, which must be unique across
                // loaded items.
                item(
                    content.id,
                    span = StaggeredGridItemSpan.SingleLane
                ) {
                    // Indexing here notifies Paging of the shown position so later pages load.
                    pagingItems[index]
                    BackgroundImageCard(
                        content = content,
                        onClick = onClick,
                    )
                }
            }
        },
    )
}

/**
 * Card with a cropped full-bleed image, a darkening gradient and a white title with a fixed
 * "Lesson" badge at the end.
 */
@Composable
fun BackgroundImageCard(
    content: Content,
    modifier: Modifier = Modifier,
    onClick: (Content) -> Unit,
) {
    Card(
        modifier = modifier
            .padding(5.dp)
            .clickable { onClick(content) }
            .fillMaxWidth(),
    ) {
        // The black base shows behind the image while it loads, and wherever the image is missing
        // or fails.
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            AsyncImage(
                model = content.imageData,
                contentDescription = null,
                fallback = emptyFallbackImage(),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Alpha falls from 0.7 at the left edge to 0.3 at the middle and holds at 0.3 to the
            // right, keeping the white title readable over bright images.
            Box(modifier = Modifier.fillMaxSize().background(Brush.horizontalGradient(
                Pair(0f, Color.Black.copy(alpha = 0.7f)),
                Pair(0.5f, Color.Black.copy(alpha = 0.3f)),
            )))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // weight(1f) gives the title the remaining row width, so the badge stays at the
                // end even for long titles.
                Text(
                    text = content.title,
                    color = Color.White,
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier.padding(start = 16.dp).weight(1f),
                )
                Box(
                    modifier = Modifier.padding(13.dp).clip(RoundedCornerShape(8.dp)).background(Color.Red,
                        RoundedCornerShape(8.dp),
                    ),
                ) {
                    Text(
                        text = "Lesson",
                        color = Color.White,
                        style = MaterialTheme.typography.labelSmall,
                        modifier = Modifier.padding(8.dp),
                    )
                }
            }
        }
    }
}

/**
 * Feed card whose height follows its image's aspect ratio, which is why the feed uses a staggered
 * grid.
 */
@Composable
fun DiscoverFeedCard(
    content: Content,
    modifier: Modifier = Modifier,
    onClick: (Content) -> Unit,
) {
    Card(
        modifier = modifier
            .padding(5.dp)
            .clickable { onClick(content) }
            .fillMaxWidth(),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The image is drawn only when imageData is non-null. FillWidth scales it to the card
            // width and keeps its proportions.
            content.imageData?.let {
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    fallback = emptyFallbackImage(),
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
            }
            // With an image the title is capped at 2 lines, and without one at 30, so text-only
            // cards can grow tall. Any overflow ends in an ellipsis.
            Text(
                text = content.title,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = if (content.imageData != null) 2 else 30,
            )
        }
    }
}

/**
 * Shows a title and an optional description in onPrimary. It draws no background, so the caller
 * must supply one that contrasts with onPrimary.
 */
@Composable
fun PersonalDevelopmentCard(
    content: Content,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = content.title,
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.headlineSmall,
        )
        content.description?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 10.dp),
            )
        }
    }
}

/**
 * White icon, title and optional description with no background of their own. The icon uses the
 * title as its content description.
 */
@Composable
fun InjectedCard(
    content: Content,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Icon(
            imageVector = AppIcons.Library,
            contentDescription = content.title,
            tint = Color.White,
        )
        Text(
            text = content.title,
            color = Color.White,
            style = MaterialTheme.typography.headlineSmall,
        )
        content.description?.let {
            Text(
                text = it,
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 10.dp),
            )
        }
    }
}

/**
 * Announcement banner. Tapping the banner passes the update to onClick, and the close button calls
 * onDismiss.
 */
@Composable
fun Announcement(
    update: Update,
    modifier: Modifier = Modifier,
    onClick: (Update) -> Unit,
    onDismiss: () -> Unit,
) {
    // An end offset with an infinite x resolves to the right edge of the drawn area, so the
    // gradient runs horizontally across the full width at any size.
    Column(
        modifier = modifier
            .clickable { onClick(update) }
            .fillMaxWidth()
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        AppPalette.announcementGradientStart,
                        AppPalette.announcementGradientEnd,
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY, 0f),
                ),
            ).padding(start = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text(
                text = stringResource(id = R.string.discover_section_announcement),
                color = Color.White,
                style = MaterialTheme.typography.headlineSmall,
                modifier = Modifier.weight(1f),
            )
            // The close button handles its own tap, so dismissing does not also run the banner's
            // onClick.
            IconButton(
                onClick = onDismiss,
            ) {
                Icon(
                    imageVector = AppIcons.Close,
                    contentDescription = stringResource(id = R.string.close),
                )
            }
        }
        // The title is rendered as HTML. A null title leaves only the header row.
        update.title?.let {
            HtmlText(
                html = it,
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(end = 16.dp),
            )
        }
    }
}

/**
 * Minimum cell width for the adaptive grids when the screen is wider than 350 dp.
 */
val REGULAR_CARD_WIDTH = 180.dp
/**
 * Smaller minimum cell width for screens 350 dp wide or less, so narrow phones still fit two
 * columns.
 */
val X_SMALL_CARD_WIDTH = 150.dp

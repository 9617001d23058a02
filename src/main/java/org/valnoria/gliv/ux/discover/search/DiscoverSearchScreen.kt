/*
 * Drives the discover search screen: a view model provides a state object whose flows feed a
 * search app bar and a body that switches between recent searches, matching tags and paged content
 * results. AppBar sends each text edit and each submit back into that state. DiscoverSearchContent
 * picks which body view to show by collecting the search mode flow. Each body view collects only
 * the flows it needs and sends taps back through the state's callbacks or the navigator.
 */
package org.valnoria.gliv.ux.discover.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.rememberAsyncImagePainter
import de.charlex.compose.HtmlText
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.compose.EmptyStateLayout
import org.valnoria.gliv.ui.compose.PaddedSectionHeader
import org.valnoria.gliv.ui.compose.scaffold.SearchAppBar
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute
import org.valnoria.gliv.ux.discover.search.DiscoverSearchViewModel.SearchMode.FILTERED_CARDS
import org.valnoria.gliv.ux.discover.search.DiscoverSearchViewModel.SearchMode.FILTERED_SAVED_CARDS
import org.valnoria.gliv.ux.discover.search.DiscoverSearchViewModel.SearchMode.FILTERED_TAGS
import org.valnoria.gliv.ux.discover.search.DiscoverSearchViewModel.SearchMode.RECENT_SEARCHES
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.gliv.util.ext.lazyListState
import org.valnoria.liv.R

@Composable
internal fun DiscoverSearchScreen(
    model: DiscoverSearchViewModel = hiltViewModel(),
) {
    // The state is read once and handed down, and each child collects its own flows, so a flow
    // update recomposes only the composables that read that flow.
    val state = model.uiState

    MainAppScaffold(
        topBar = { AppBar(state) },
        content = { padding -> DiscoverSearchContent(state, Modifier.padding(padding)) }
    )
}

@Composable
fun AppBar(state: DiscoverSearchState) {
    val navigator = LocalNavigator.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started, so the
    // field shows the last collected text when the screen returns.
    val searchText by state.searchTextFlow.collectAsStateWithLifecycle()
    // Every keystroke goes to onSearchChange and submitting goes to onSearchCurrent; back is a
    // no-op when no navigator is provided, because LocalNavigator.current may be null.
    SearchAppBar(
        searchText = searchText,
        onChange = { state.onSearchChange(it) },
        onSearch = { state.onSearchCurrent() },
        onBack = { navigator?.popBackStack() },
    )
}

@Composable
fun DiscoverSearchContent(state: DiscoverSearchState, modifier: Modifier) {
    val searchMode by state.searchModeFlow.collectAsStateWithLifecycle()
    // The when covers all four modes, and both filtered-card modes render through SearchResults.
    when (searchMode) {
        RECENT_SEARCHES -> RecentSearches(state, modifier)
        FILTERED_TAGS -> FilteredTags(state, modifier)
        FILTERED_CARDS, FILTERED_SAVED_CARDS -> SearchResults(state, modifier)
    }
}

@Composable
fun RecentSearches(state: DiscoverSearchState, modifier: Modifier) {
    val emptyState by state.emptyStateFlow.collectAsStateWithLifecycle()
    val recentSearches by state.recentSearchesFlow.collectAsStateWithLifecycle()

    // When emptyState calls for it, the layout can show its empty content in place of the list;
    // the same modifier is passed to both the layout and the list.
    EmptyStateLayout(emptyState = emptyState, modifier = modifier) {
        LazyColumn(modifier = modifier) {
            // Rows are built by index from the collected list snapshot. Tapping a row reruns that
            // search through onSearchTag, the same callback a tag uses, and the trailing button
            // passes only that entry to onDeleteClick.
            items(
                count = recentSearches.size,
                itemContent = {
                    val search = recentSearches[it]
                    ListItem(
                        headlineContent = { Text(text = search) },
                        leadingContent = { },
                        trailingContent = {
                            IconButton(
                                onClick = { state.onDeleteClick(search) }
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Delete,
                                    contentDescription = stringResource(R.string.delete_recent_search)
                                )
                            }
                        },
                        modifier = Modifier.clickable { state.onSearchTag(search) }
                    )
                },
            )
        }
    }
}

@Composable
fun FilteredTags(state: DiscoverSearchState, modifier: Modifier) {
    val tags by state.tagsFlow.collectAsStateWithLifecycle()

    // Tags have no empty state here, so an empty tag list simply shows an empty column; tapping a
    // tag passes its text to onSearchTag.
    LazyColumn(modifier = modifier) {
        items(
            count = tags.size,
            itemContent = {
                val tag = tags[it]
                ListItem(
                    headlineContent = { Text(text = tag) },
                    leadingContent = { },
                    modifier = Modifier.clickable { state.onSearchTag(tag) }
                )
            },
        )
    }
}

@Composable
fun SearchResults(state: DiscoverSearchState, modifier: Modifier) {
    // The paging items are recollected on each recomposition, and each cards[index] read can make
    // the pager fetch pages near that index.
    val cards = state.cardsFlow.collectAsLazyPagingItems()
    val isRefreshing by state.isRefreshingFlow.collectAsStateWithLifecycle()
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val listState = cards.lazyListState()
        LazyColumn(state = listState) {
            // The header count uses cards.itemCount, so it shows the size of the current paging
            // snapshot and rises as more pages load.
            item {
                PaddedSectionHeader(
                    title = stringResource(R.string.discover_search_content),
                    subtitle = stringResource(R.string.discover_search_results_count, cards.itemCount)
                )
            }
            // The header takes the first slot, so result index it maps directly to cards[it]
            // without an offset.
            items(
                count = cards.itemCount,
                itemContent = { SearchResultCard(cards[it]) },
            )
        }
        // The spinner sits in the same Box as the list, drawn over its top center while a refresh
        // runs, so the existing results stay visible underneath.
        if (isRefreshing) {
            CircularProgressIndicator(modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 32.dp)
            )
        }
    }
}

@Composable
fun SearchResultCard(content: Content?) {
    // Paged items not yet loaded render nothing
    if (content == null) {
        return
    }
    val navigator = LocalNavigator.current
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable {
                // Content without a reference makes the click do nothing, and without a navigator
                // no navigation is attempted.
                content.asReference?.also {
                    navigator?.navigateSafely(DiscoverContentRoute(navigator.navHelper, it))
                }
            }
            .fillMaxWidth()
    ) {
        // Coil loads imageData asynchronously into a 36dp box cropped to fill it, with 14dp of
        // padding around it.
        Image(
            painter = rememberAsyncImagePainter(content.imageData),
            contentDescription = content.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .padding(14.dp)
                .size(36.dp)
        )
        // The title is rendered as HTML and cut to two lines with an ellipsis, so long titles keep
        // every row at a bounded height.
        HtmlText(
            text = content.title,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

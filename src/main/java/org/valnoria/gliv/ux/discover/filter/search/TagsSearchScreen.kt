/*
 * Shows a tag search screen driven by the TagSearchState on the view model's searchState. The app
 * bar and the result list each collect the same searchTextFlow, so the typed text and the
 * empty-result check stay in step. Edits go to onChangeSearch, and the list renders whatever
 * tagsFlow emits. Tapping a result calls onAddTag and then onExitSearch, so the tag is added
 * before search closes.
 */
package org.valnoria.gliv.ux.discover.filter.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.gliv.model.data.TagItem
import org.valnoria.gliv.ui.compose.scaffold.SearchAppBar
import org.valnoria.gliv.ux.discover.filter.DiscoverFilterViewModel
import org.valnoria.gliv.ux.nav.MainAppScaffold
import org.valnoria.liv.R

@Composable
fun TagsSearchScreen(
    model: DiscoverFilterViewModel,
) {
    // Both the bar and the contents receive this one state object, so they read the same flows.
    val searchState = model.searchState

    MainAppScaffold(
        topBar = { AppBar(searchState) },
    ) {
        TagsSearchContents(
            state = searchState,
            modifier = Modifier.padding(it)
        )
    }
}

@Composable
fun AppBar(
    state: TagSearchState,
) {
    val searchText = state.searchTextFlow.collectAsStateWithLifecycle()
    // Back navigation and leaving search share one path through onExitSearch.
    SearchAppBar(searchText.value, state.onChangeSearch, R.string.feed_prefs_search_hint, onBack = state.onExitSearch)
}

@Composable
fun TagsSearchContents(
    state: TagSearchState,
    modifier: Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val tagsState = state.tagsFlow.collectAsStateWithLifecycle()
    val searchTextState = state.searchTextFlow.collectAsStateWithLifecycle()

    // The empty message shows only when a query is typed and nothing matches; with an empty query
    // and no tags the list renders empty instead. Returning here skips the LazyColumn, so the
    // scaffold padding in modifier is applied to this message directly.
    if (tagsState.value.isEmpty() && searchTextState.value.isNotEmpty()) {
        Text(
            text = stringResource(R.string.feed_prefs_search_empty),
            modifier = modifier.padding(vertical = 16.dp, horizontal = 16.dp)
        )
        return
    }

    LazyColumn(modifier) {
        items(tagsState.value) { item ->
            FoundItem(
                item = item,
                modifier = Modifier.padding(16.dp),
                onClick = remember(state, item) {
                    {
                        state.onAddTag(item)
                        state.onExitSearch()
                    }
                },
            )
        }
    }
}

@Composable
fun FoundItem(item: TagItem, modifier: Modifier, onClick: () -> Unit) {
    // Because clickable comes before the passed padding, the whole padded area, including the 16dp
    // margin, responds to taps.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .then(modifier)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The tag name doubles as the icon's accessibility label.
        Icon(Icons.Default.Search, contentDescription = item.name, tint = MaterialTheme.colorScheme.primary)
        Text(item.name)
    }
}

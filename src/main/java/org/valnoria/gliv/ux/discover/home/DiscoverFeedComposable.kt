/*
 * Wraps DiscoverFeed in an object that holds its state, paged items, announcement flag and
 * modifier, so the feed can be passed around and later composed by calling it with no arguments.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import org.valnoria.gliv.model.data.Content

public class DiscoverFeedComposable(
    private val state: DiscoverHomeState,
    private val pagingItems: LazyPagingItems<Content>,
    private val showAnnouncement: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    public operator fun invoke() {
        DiscoverFeed(
            state = state,
            pagingItems = pagingItems,
            showAnnouncement = showAnnouncement,
            modifier = modifier,
        )
    }
}

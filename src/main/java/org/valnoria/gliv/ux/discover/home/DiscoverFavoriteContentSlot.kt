/*
 * Private composable that shows paged favorite content for the home state, forwarding the paging
 * list, state, modifier and click callback unchanged.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import org.valnoria.gliv.model.data.Content

/**
 * Renames items to contents when handing the list to the favorites view.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
private fun DiscoverFavoriteContentSlot(
    items: LazyPagingItems<Content>,
    state: DiscoverHomeState,
    modifier: Modifier,
    onClick: (Content) -> Unit,
) {
    // The paging list is passed as is, so the callee reads the same LazyPagingItems instance the
    // caller holds.
    DiscoverFavoriteContent(
        pagingItems = items,
        state = state,
        modifier = modifier,
        onClick = onClick,
    )
}

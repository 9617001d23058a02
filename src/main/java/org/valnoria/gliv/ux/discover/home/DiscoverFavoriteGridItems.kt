/*
 * Builds a staggered-grid content block with one entry for each paging item, and
 * DiscoverFavoriteContent draws each entry.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.paging.compose.LazyPagingItems
import org.valnoria.gliv.model.data.Content

@Suppress("ktlint:standard:function-naming", "ktlint:standard:function-signature")
private fun DiscoverFavoriteGridItems(
    contents: LazyPagingItems<Content>,
    onClick: (Content) -> Unit,
): LazyStaggeredGridScope.() -> Unit = {
    items(count = contents.itemCount) {
        // A new DiscoverFavoriteContent is made for every entry and called with that entry's
        // index, so when itemCount is zero the grid is empty.
        with(DiscoverFavoriteContent(contents, onClick)) { invoke(it) }
    }
}

/*
 * Chooses how Compose scroll state for paging lists and staggered grids is kept: a plain remember
 * while the items are too few for the wanted position, otherwise rememberSaveable keyed on a uuid
 * or tab so the position survives recreation.
 */
package org.valnoria.gliv.util.ext

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.paging.compose.LazyPagingItems
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.discover.home.DiscoverTab

@Composable
fun LazyPagingItems<*>.lazyListState(uuid: Uuid? = null): LazyListState = if (itemCount == 0)
    remember(this, uuid) { LazyListState() }
else
    uuid.rememberLazyListState()


@Composable
fun Any?.rememberLazyListState() = rememberSaveable(this, saver = LazyListState.Saver) {
    LazyListState()
}


@Composable
fun LazyPagingItems<*>.lazyStaggeredGridState(
    initialIndex: Int,
    initialOffset: Int,
    tab: DiscoverTab? = null
): LazyStaggeredGridState = if (itemCount > initialIndex)
    rememberSaveable(tab, saver = LazyStaggeredGridState.Saver) {
        LazyStaggeredGridState(initialIndex, initialOffset)
    }
else
    remember(this, tab) { LazyStaggeredGridState(initialIndex, initialOffset) }

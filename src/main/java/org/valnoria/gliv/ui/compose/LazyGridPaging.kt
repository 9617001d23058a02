package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow

/**
 * Collects a paging flow for a lazy grid.
 */
@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyGridItems(): LazyPagingItems<T> = collectAsLazyPagingItems()

/**
 * One grid cell per paged item with its index; an item not loaded yet comes as null.
 */
fun <T : Any> LazyGridScope.itemsIndexed(
    items: LazyPagingItems<T>,
    itemContent: @Composable LazyGridItemScope.(index: Int, value: T?) -> Unit,
) {
    items(items.itemCount) { index ->
        itemContent(index, items[index])
    }
}

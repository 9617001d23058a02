/*
 * Supplies the cell at a given index of a lazy staggered grid from paged Content. It picks a card
 * composable by the item's background resource id and hands every card the same click callback.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.cardType
import org.valnoria.liv.R

public class DiscoverFavoriteContent(
    private val pagingItems: LazyPagingItems<Content>,
    private val onClick: ((Content) -> Unit),
) {
    @Composable
    public operator fun LazyStaggeredGridItemScope.invoke(index: Int) {
        // Indexing LazyPagingItems can return null for a slot that is not loaded yet; that cell
        // then composes nothing.
        pagingItems[index]?.let { item ->
            when (item.cardType.background) {
                R.drawable.personal_development_large ->
                    BackgroundImageCard(
                        content = item,
                        onClick = onClick,
                    )
                0 ->
                    DiscoverFeedCard(
                        content = item,
                        onClick = onClick,
                    )
                else ->
                    BackgroundImageCard(
                        content = item,
                        onClick = onClick,
                    )
            }
        }
    }
}

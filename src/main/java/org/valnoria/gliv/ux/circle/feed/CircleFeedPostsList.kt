/*
 * Draws the paged posts in a bottom-anchored lazy column on the surface colour, showing each as a
 * feed post card wired to the posts state.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import org.valnoria.gliv.model.data.PostPlus

internal class CircleFeedPostsList(
    private val modifier: Modifier,
    private val listState: LazyListState,
    private val pagingItems: LazyPagingItems<PostPlus>,
    private val state: PostsState,
) {
    @Composable
    operator fun invoke() {
        LazyColumn(
            modifier = modifier
                .background(color = MaterialTheme.colorScheme.surface, shape = RectangleShape)
                .padding(bottom = 2.dp),
            state = listState,
            reverseLayout = true,
        ) {
            // A slot exists for every counted item, and indexing pagingItems here tells the pager
            // which item is being read; a slot whose item is still null draws nothing.
            items(pagingItems.itemCount) { index ->
                pagingItems[index]?.let {
                    FeedPostCard(
                        post = it,
                        onScrolledToBottom = state.scrolledToBottom(it),
                    )
                }
            }
        }
    }
}

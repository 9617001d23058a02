/*
 * Scrolls the feed list to the post whose id matches the state's deep-link id, first waiting once
 * for the paged list to fill if it is empty.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.delay
import org.valnoria.gliv.model.data.PostPlus

internal class CircleFeedDeepLinkScroll(
    private val pagingItems: LazyPagingItems<PostPlus>,
    private val state: PostsState,
    private val listState: LazyListState,
) {
    suspend operator fun invoke() {
        // Give the paging list a moment to load before looking for the deep-linked post.
        if (pagingItems.itemCount == 0) {
            // The count is not checked again after the wait, so a list still empty after two
            // seconds finds no match and nothing scrolls.
            delay(2000L)
        }

        val deeplinkPostId = state.deepLinkPostId
        if (deeplinkPostId != null) {
            // Only loaded items in the snapshot are searched, and a miss gives -1.
            val index = pagingItems.itemSnapshotList.items.indexOfFirst { it.post.id.uuid == deeplinkPostId }
            if (index >= 0) {
                listState.animateScrollToItem(index)
            }
        }
    }
}

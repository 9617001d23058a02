/*
 * Passes the paging list's current load state, together with the list itself, to the posts state
 * in one suspending call.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.paging.compose.LazyPagingItems
import org.valnoria.gliv.model.data.PostPlus

internal class CircleFeedLoadStates(
    private val state: PostsState,
    private val pagingItems: LazyPagingItems<PostPlus>,
) {
    suspend operator fun invoke() {
        state.statesUpdate(pagingItems.loadState, pagingItems)
    }
}

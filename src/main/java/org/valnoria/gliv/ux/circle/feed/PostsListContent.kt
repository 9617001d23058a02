/*
 * Builds the lazy list of feed posts from a fixed leading item, one row per paging item and a
 * fixed trailing item. Each row reads its post by index from LazyPagingItems and draws it full
 * width with PostLayout. A row whose post is still null emits nothing.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ux.circle.post.PostLayout

class PostsListContent(
    private val items: LazyPagingItems<PostPlus>,
    private val state: PostsState,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item(content = `ComposableSingletons$CircleFeedPanelKt`.`_lambda$_898387605`)
        val itemCount = items.itemCount
        // The row body is wrapped once per list build under a fixed key, and every row gets the
        // same PostsState.
        val itemContent = ComposableLambdaImpl(-552553086, PostItemContent(items, state), true)
        // No key function is given, so rows are identified by position, and every row's content
        // type is null.
        scope.items(itemCount, null, { null }, itemContent)
        scope.item(content = `ComposableSingletons$CircleFeedPanelKt`.`_lambda$_2109760044`)
    }
}

class PostItemContent(
    private val pagingItems: LazyPagingItems<PostPlus>,
    private val state: PostsState,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller passed no bits for scope or index, each is compared with the slot table
        // and the result is merged into dirty.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // A row is skipped only when the masked dirty bits match and the composer is skipping.
        if (dirty and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Indexing LazyPagingItems returns null for an item that has not loaded yet, and
            // signals paging that this index was accessed.
            val post = pagingItems[index]
            if (post != null) {
                // fillParentMaxWidth exists only on LazyItemScope, which is why it is called
                // through with(scope).
                val modifier = with(scope) { Modifier.fillParentMaxWidth() }
                PostLayout(
                    post,
                    state,
                    modifier,
                    composer,
                    0,
                )
            }
        }
    }
}

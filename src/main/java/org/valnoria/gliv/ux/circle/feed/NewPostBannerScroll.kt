/*
 * Click handler that scrolls the feed list back to its first item with an animation.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NewPostBannerScroll(
    private val listState: LazyListState?,
    private val scope: CoroutineScope,
) :
    () -> Unit {
    override fun invoke() {
        // The scroll suspends, so it runs in a coroutine on the given scope; a null list state
        // makes that coroutine do nothing.
        scope.launch { listState?.animateScrollToItem(0) }
    }
}

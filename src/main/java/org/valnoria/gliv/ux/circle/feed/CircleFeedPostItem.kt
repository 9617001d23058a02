/*
 * Renders one lazy-list entry as a post that fills the parent's width; a null entry emits nothing.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.valnoria.gliv.model.data.PostPlus

@Composable
internal fun LazyItemScope.CircleFeedPostItem(plus: PostPlus?, viewModel: CircleFeedViewModel) {
    if (plus == null) return
    // The width comes from the list itself rather than from the item's own constraints.
    PostLayout(
        modifier = Modifier.fillParentMaxWidth(),
        item = plus,
        model = viewModel,
    )
}

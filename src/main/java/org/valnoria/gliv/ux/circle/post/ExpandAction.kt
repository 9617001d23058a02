package org.valnoria.gliv.ux.circle.post

import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ux.circle.feed.PostsState

class ExpandAction(
    val state: PostsState,
    val plus: PostPlus,
) : Function0<Unit> {
    /**
     * Keys expansion by post id, so repeated clicks trigger at most one postChanged per post.
     */
    override fun invoke() {
        // Only notify when the post was not already expanded
        if (state.expandedPosts.add(plus.post.id)) {
            state.postChanged(plus)
        }
    }
}

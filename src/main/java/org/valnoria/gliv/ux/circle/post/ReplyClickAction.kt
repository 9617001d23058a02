/*
 * Binds a PostsState and a post into a no-argument callback that passes the post to onReplyClick.
 */
package org.valnoria.gliv.ux.circle.post

import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ux.circle.feed.PostsState

class ReplyClickAction(
    val state: PostsState,
    val plus: PostPlus,
) : Function0<Unit> {
    override fun invoke() {
        state.onReplyClick(plus)
    }
}

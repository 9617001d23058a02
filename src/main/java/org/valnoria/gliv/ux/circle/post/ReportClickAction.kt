/*
 * Binds a PostsState and a post into a callback that returns onReportClick's Boolean result for
 * that post.
 */
package org.valnoria.gliv.ux.circle.post

import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ux.circle.feed.PostsState

class ReportClickAction(
    val state: PostsState,
    val plus: PostPlus,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return state.onReportClick(plus)
    }
}

/*
 * Builds a paging source of circle posts, keyed by PostPlus, from the view model's circle id,
 * thread id and database manager.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.paging.PagingSource

import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.db.user.circles.CirclePost
import org.valnoria.gliv.model.paging.CirclePostSource

internal class CirclePostSourceFactory(
    private val viewModel: CircleFeedViewModel,
) : () -> PagingSource<PostPlus, CirclePost> {
    override fun invoke(): PagingSource<PostPlus, CirclePost> {
        // Each call creates a new source, because an invalidated PagingSource cannot be reused.
        return CirclePostSource(
            viewModel.circleId,
            viewModel.threadId,
            viewModel.dbManager,
        )
    }
}

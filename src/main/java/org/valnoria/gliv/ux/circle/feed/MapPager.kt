/*
 * A cold flow that turns each remote mediator from the source into a new pager for the view
 * model's circle. A changed mediator therefore produces a fresh pager rather than reusing the old
 * one.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.db.user.circles.CirclePost
import org.valnoria.gliv.model.paging.CirclePostMediator

class MapPager(
    private val flow: Flow<CirclePostMediator>,
    private val viewModel: CircleFeedViewModel,
) : Flow<Pager<PostPlus, CirclePost>> {
    override suspend fun collect(collector: FlowCollector<Pager<PostPlus, CirclePost>>) {
        flow.collect(MapPagerCollector(collector, viewModel))
    }
}

/*
 * Builds one pager for each incoming remote mediator from the view model's paging config and emits
 * it downstream.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.paging.Pager
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.db.user.circles.CirclePost
import org.valnoria.gliv.model.paging.CirclePostMediator

class MapPagerCollector(
    private val collector: FlowCollector<Pager<PostPlus, CirclePost>>,
    private val viewModel: CircleFeedViewModel,
) : FlowCollector<CirclePostMediator> {
    override suspend fun emit(value: CirclePostMediator) {
        Pager(
            config = viewModel.pagingConfig,
            remoteMediator = value,
            pagingSourceFactory = { viewModel.circleApi.circlePostPagingSource(viewModel.circleId) },
        ).let { pager -> collector.emit(pager) }
    }
}

/*
 * Turns the circle flow into post lists: each collect wraps the downstream collector in a
 * PostsWithMediaFlowCollector, which runs postsWithMedia for every circle upstream emits.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.PostPlus

internal class PostsWithMediaFlow(
    private val upstream: CircleFlow,
    private val viewModel: CircleFeedDrawerViewModel
) : Flow<List<PostPlus>> {

    override suspend fun collect(collector: FlowCollector<List<PostPlus>>) {
        upstream.collect(
            PostsWithMediaFlowCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}

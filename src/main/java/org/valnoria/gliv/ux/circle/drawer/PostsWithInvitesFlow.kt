/*
 * Fetches the posts with invites for each Circle that a CircleFlow emits, using the view model's
 * postApi via PostsWithInvitesFlowCollector.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.PostPlus

internal class PostsWithInvitesFlow(
    private val upstream: CircleFlow,
    private val viewModel: CircleFeedDrawerViewModel,
) : Flow<List<PostPlus>> {
    override suspend fun collect(collector: FlowCollector<List<PostPlus>>) {
        // The view model is shared by every collector created here.
        upstream.collect(PostsWithInvitesFlowCollector(collector, viewModel))
    }
}

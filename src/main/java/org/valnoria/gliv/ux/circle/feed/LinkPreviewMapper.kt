/*
 * Flat-maps each post into the view model's link-preview flow and forwards what that flow emits to
 * the outer collector.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.gliv.model.data.PostPlus

internal class LinkPreviewMapper(
    private val viewModel: CircleFeedViewModel,
) : suspend (FlowCollector<PostPlus>, PostPlus) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PostPlus>, post: PostPlus) {
        // emitAll suspends until the inner flow completes.
        collector.emitAll(viewModel.linkPreviewFlow(post))
    }
}

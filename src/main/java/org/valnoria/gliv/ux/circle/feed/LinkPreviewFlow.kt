/*
 * Emits a copy of a post after its link preview is populated on the IO context, and emits nothing
 * when population returns false.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.ext.withContextIO

internal class LinkPreviewFlow(
    private val item: PostPlus,
    private val viewModel: CircleFeedViewModel,
) : suspend (FlowCollector<PostPlus>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PostPlus>) {
        // The preview is filled in on this copy, not on the passed item.
        val itemCopy = item.copy()
        // Emit the copy only when its link preview was populated
        if (withContextIO(LinkPreviewPopulator(viewModel, itemCopy)))
            collector.emit(itemCopy)
    }
}

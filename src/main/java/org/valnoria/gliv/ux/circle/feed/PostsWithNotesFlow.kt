/*
 * Emits, for each circle from upstream, the list that circleApi.postsWithNotes returns, one list
 * per circle in arrival order.
 */
package org.valnoria.gliv.ux.circle.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.PostPlus

class PostsWithNotesFlow(
    private val unsafeTransform: Flow<Circle>,
    private val viewModel: CircleFeedViewModel,
) : Flow<List<PostPlus>> {
    override suspend fun collect(collector: FlowCollector<List<PostPlus>>) {
        unsafeTransform.collect { value: Circle ->
            val transformed = viewModel.circleApi.postsWithNotes(value, limit = 4)
            collector.emit(transformed)
        }
    }
}

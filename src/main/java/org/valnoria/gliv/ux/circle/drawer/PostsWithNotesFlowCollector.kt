/*
 * Looks up the posts with notes for every Circle received and forwards the resulting list.
 */
package org.valnoria.gliv.ux.circle.drawer

import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.PostPlus

internal class PostsWithNotesFlowCollector(
    private val downstream: FlowCollector<List<PostPlus>>,
    private val viewModel: CircleFeedDrawerViewModel,
) : FlowCollector<Circle> {
    override suspend fun emit(value: Circle) {
        // Queries in descending order with the argument 4; a null result emits nothing. Because
        // emit suspends, each lookup finishes before the next Circle is handled.
        viewModel.postApi.postsWithNotes(value, Query.Direction.DESCENDING, 4)?.let {
            downstream.emit(it)
        }
    }
}

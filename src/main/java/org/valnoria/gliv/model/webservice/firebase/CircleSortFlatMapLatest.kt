/*
 * Turns a list of circle uuids into one live flow. It builds a newest-post query and a
 * newest-thread-post query per circle and merges them under the circlesSortFlow key. It maps the
 * snapshots with CircleSortPreviewMapperA and hands the results to CircleSortFlowCollector.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.CircleService.CircleTimestampPreview
import org.valnoria.gliv.model.webservice.firebase.util.queriesCollectionFlow

// Watches the latest non-archived post and thread post of every circle
class CircleSortFlatMapLatest(private val service: CircleService) : suspend (FlowCollector<List<CircleTimestampPreview?>>, List<Uuid>) -> Unit {
    override suspend fun invoke(
        downstream: FlowCollector<List<CircleTimestampPreview?>>,
        uuids: List<Uuid>
    ) {
        // Newest first with limit 1, so each query tracks at most one post per circle.
        val aRefList = uuids.map { uuid ->
            service.postService.postsRef(uuid)
                .whereEqualTo("archive", false)
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(1)
        }
        // Same filter on thread posts. After concatenation, for 3 uuids, the post queries sit at
        // indices 0 to 2 and the thread queries at 3 to 5.
        val bRefList = uuids.map { uuid ->
            service.postService.threadPostsRef(uuid)
                .whereEqualTo("archive", false)
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(1)
        }
        (aRefList + bRefList)
            .queriesCollectionFlow("circlesSortFlow", CircleSortPreviewMapperA(service))
            .collect(CircleSortFlowCollector(downstream))
    }
}

/*
 * Builds one query per circle for its newest non-archived post, combines them into one flow, and
 * emits the circle ids ordered by those posts' timestamps.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.ws.firebase.util.queriesCollectionFlow

class CirclesSortTransform(
    private val service: CircleService,
) {
    /**
     * Runs as an extension on the downstream collector and suspends while the combined flow is
     * collected.
     */
    suspend operator fun FlowCollector<List<Uuid>>.invoke(circleIds: List<Uuid>) {
        val queries = circleIds.map { circleId ->
            service.postsRef(circleId)
                .whereEqualTo("archive", false)
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(1)
        }

        val circlesLastPostFlow = queries.queriesCollectionFlow(
            "circlesSortFlow",
            CirclesSortSnapshotMapper(),
        )

        CirclesSortFlowMapped(circlesLastPostFlow).collect(this)
    }
}

/*
 * For each circle, builds one query for its newest non-archived post and one for its newest
 * non-archived thread post. It merges these into a single collection flow mapped through
 * circleTimestampPreview and feeds the results to a CirclePreviewSortCollector, so previews reach
 * downstream sorted by recency.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.Query
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.util.queriesCollectionFlow

internal class CircleSortQueries(
  private val service: CircleService,
) {
  suspend operator fun invoke(
    downstream: FlowCollector<List<CircleApi.CirclePreview>>,
    circleIds: List<Uuid>,
  ) {
    val postDescendingQuery = circleIds.map { circleId ->
      service.postService.postsRef(circleId)
        .whereEqualTo("archive", false)
        .orderBy("timestamp", Query.Direction.DESCENDING)
        .limit(1)
    }
    val threadDescendingQuery = circleIds.map { circleId ->
      service.postService.threadPostsRef(circleId)
        .whereEqualTo("archive", false)
        .orderBy("timestamp", Query.Direction.DESCENDING)
        .limit(1)
    }
    // Post queries come first, then thread queries, so n circle ids yield 2n queries.
    val queries = postDescendingQuery + threadDescendingQuery
    queries.queriesCollectionFlow("circlesSortFlow", service::circleTimestampPreview)
      .run {
        // Stops before collecting if the calling coroutine was cancelled while the queries were
        // being built.
        currentCoroutineContext().ensureActive()
        collect(
          CirclePreviewSortCollector(downstream)
        )
      }
  }
}

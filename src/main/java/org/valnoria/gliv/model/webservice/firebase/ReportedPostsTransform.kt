/*
 * Streams a circle's reported posts: response documents whose "reports" field compares greater
 * than an empty list are read, and each is matched to its thread post and turned into a
 * ReportedPost. The flow starts from an empty list through connectedFlow, and a null snapshot
 * result becomes an empty list.
 */
package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.util.scalarFlow

fun PostService.reportedPostsFlow(circleId: Uuid): Flow<List<ReportedPost>> = connectedFlow(emptyList()) { _: Uuid ->
    responsesRef(circleId)
        .whereGreaterThan("reports", emptyList<Any>())
        .let { scalarFlow(it, "reportedPostsFlow") { querySnapshot ->
            querySnapshot.documents.mapNotNull { documentSnapshot ->
                val threadId = Uuid(documentSnapshot.id)
                // Fall back to the second lookup when the first finds nothing
                val post = postGet(circleId, threadId, false) ?: postGet(circleId, threadId, true)
                // When neither lookup finds the post, its reports are cleared as a side effect of
                // the mapping and the document is dropped.
                if (post == null) {
                    respondReportsClear(circleId, threadId)
                    null
                } else {
                    // Documents without a "timestamp" field are skipped.
                    documentSnapshot.getTimestamp("timestamp")?.let {
                        ReportedPost(
                            threadId.uuid,
                            circleId.uuid,
                            post.threadId?.uuid,
                            it,
                            post.preferredName,
                            post.text,
                            post.renditions,
                            post.shareType,
                            post.shareId,
                            post.title
                        )
                    }
                }
            }
        } }
        .map { it.orEmpty() }
}

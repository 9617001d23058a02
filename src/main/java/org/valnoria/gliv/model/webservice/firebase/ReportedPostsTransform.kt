package org.valnoria.gliv.model.webservice.firebase

import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.util.scalarFlow

/**
 * Matches responses whose reports value orders above an empty list, meaning a non-empty reports
 * array.
 */
fun PostService.reportedPostsFlow(circleId: String) = { _: Uuid ->
    responsesRef(circleId)
        .whereGreaterThan("reports", emptyList<Any>())
        .let { scalarFlow(it) { querySnapshot ->
            querySnapshot.documents.mapNotNull { documentSnapshot ->
                val threadId = documentSnapshot.id
                // Fall back to the second lookup when the first finds nothing
                val post = postGet(circleId, threadId) ?: postGet(circleId, threadId, true)
                // A thread with reports but no findable post has its reports cleared and is
                // dropped from the list.
                if (post == null) {
                    respondReportsClear(circleId, threadId)
                    null
                } else {
                    // A response without a timestamp yields null, so mapNotNull omits it.
                    documentSnapshot.getTimestamp("timestamp")?.let {
                        ReportedPost(
                            threadId,
                            circleId,
                            post.threadId,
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
        }
    }
}

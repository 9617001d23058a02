/*
 * Records a reply change on a thread's response document: the reply count moves by one, the latest
 * reply's timestamp is stored and the thread's timestamp is copied alongside it; the write is not
 * awaited and its outcome is only logged.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import org.valnoria.gliv.model.data.Uuid

suspend fun PostService.repliesUpdate(circleId: Uuid, threadId: Uuid, increment: Boolean) {
    // If no thread post is found, nothing is written.
    val timestamp = postGet(circleId, threadId, false)?.timestamp ?: return
    val replyPost = postLatestGet(circleId, threadId)
    val replyTimestamp = replyPost?.timestamp
    // Merging keeps the document's other fields, and the server-side increment applies relative to
    // whatever count is stored.
    responseRef(circleId, threadId)
        .set(
            mapOf(
                "replies" to mapOf(
                    "count" to FieldValue.increment(if (increment) 1 else -1),
                    "timestamp" to replyTimestamp
                ),
                "timestamp" to timestamp
            ),
            SetOptions.MERGE_ALL_FIELDS
        )
        .addOnFailureListener {
            Logger.e("repliesUpdate", it)
        }
        .addOnSuccessListener {
            Logger.d("repliesUpdate succeeded")
            firebaseLog.logFirestoreWrite("repliesUpdate")
        }
}

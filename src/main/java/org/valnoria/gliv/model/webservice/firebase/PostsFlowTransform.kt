/*
 * Turns Firestore snapshots of a circle's posts and of its responses into a flow of PostPlus
 * lists. The class is itself a function from a Uuid to that flow. Each invoke builds the posts
 * query, listens to it and to the service's responses query, and combines the two. Two maps and a
 * set created in invoke are captured by the combine lambda, and they carry post documents,
 * response documents and removed post ids from one emission to the next for as long as that flow
 * is collected.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.util.querySnapshotFlow
import org.valnoria.gliv.util.ext.toLocalDateTime

internal class PostsFlowTransform(
    private val service: PostService,
    private val circle: Circle,
    private val threadId: String?,
    private val since: Timestamp,
    private val until: Timestamp?,
    private val userId: String,
) : (Uuid) -> Flow<List<PostPlus>> {
    @Suppress("SuspiciousEqualsCombination")
    override fun invoke(accountUserId: Uuid): Flow<List<PostPlus>> {
        val circleId = circle.id

        // Checked when invoke is called, before any listener starts; a violation throws
        // IllegalArgumentException, and a null until leaves the range open-ended.
        require(until == null || since <= until) { "since must be less than or equal to until" }

        // Thread posts come from a separate collection reference and are then narrowed by the
        // threadId field below.
        var query: Query =
            threadId?.let {
                service.threadPostsRef(circleId)
            } ?: service.postsRef(circleId)

        threadId?.let {
            query =
                query.whereEqualTo("threadId", Uuid(it).uuid)
        }

        query =
            query.orderBy("timestamp", Query.Direction.ASCENDING)

        // With until set, both ends are inclusive through startAt and endAt, so since=10 and
        // until=20 keeps timestamps 10 through 20. Without until, startAfter excludes since itself
        // and keeps only timestamps after 10.
        query =
            until?.let { query.startAt(since) } ?: query.startAfter(since)
        query =
            until?.let { query.endAt(it) } ?: query

        val postSnapsFlow = querySnapshotFlow(query, "postsFlow posts")

        val responseSnapshotsFlow = querySnapshotFlow(service.responsesQuery(circleId, since, until), "postsFlow responses")

        // These outlive a single emission: they are shared by every run of the combine lambda
        // below.
        val postDocs = mutableMapOf<String, DocumentSnapshot>()
        val responseDocs = mutableMapOf<String, DocumentSnapshot>()
        val deletedDocIds = mutableSetOf<String>()

        // combine waits for each flow to emit once, then runs again on every new snapshot from
        // either side, paired with the latest of the other. The same post changes can therefore be
        // applied twice, and overwriting with the same document keeps that harmless.
        return postSnapsFlow.combine(responseSnapshotsFlow) { postSnaps, responseSnaps ->
            postSnaps.documentChanges.forEach { dc ->
                val docId = dc.document.id
                Logger.v {
                    "postsFlow: post change ${dc.type} $docId ${dc.document.getTimestamp("timestamp")?.toLocalDateTime()}"
                }
                // Removed posts are still stored, and ids are never taken out of deletedDocIds, so
                // a post once removed is built as archived from then on.
                postDocs[docId] = dc.document
                if (dc.type == DocumentChange.Type.REMOVED) {
                    deletedDocIds.add(docId)
                }
            }
            responseSnaps.documentChanges.forEach { dc ->
                val docId = dc.document.id
                Logger.v {
                    "postsFlow: response change ${dc.type} $docId ${
                        dc.document.getTimestamp(
                            "timestamp"
                        )?.toLocalDateTime()
                    }"
                }

                when (dc.type) {
                    DocumentChange.Type.ADDED, DocumentChange.Type.MODIFIED -> responseDocs[docId] =
                        dc.document

                    // Unlike posts, a removed response is dropped, so later lookups find no
                    // response for that id.
                    DocumentChange.Type.REMOVED -> responseDocs.remove(docId)
                }
            }
            buildList {
                // Only the post snapshot's document changes are built, not its full contents: the
                // first snapshot reports every matching post as ADDED, and later ones report only
                // what changed. A response is matched by using the post's document id as the key
                // into responseDocs.
                postSnaps.documentChanges.forEach { dc ->
                    val docId = dc.document.id
                    val responseDoc = responseDocs[docId]
                    val deleted = deletedDocIds.contains(docId)
                    val postPlus = with(service) {
                        dc.document.asPostPlus(
                            circle = circle,
                            accountUserId = Uuid(userId),
                            responseDoc = responseDoc,
                            isLatest = false,
                            isArchive = deleted,
                        )
                    }
                    Logger.v {
                        "postsFlow: emit post $docId ${postPlus?.post?.timestamp?.toInstant()}"
                    }
                    // asPostPlus can return null, and such posts are skipped.
                    postPlus?.let {
                        add(with(service) { it.addRsvps(circle) })
                    }
                }
                // Lazy filtering: responses are checked against the list as it grows
                responseSnaps
                    .asSequence()
                    .filter { responseDoc ->
                        val responsePostId = responseDoc.getString("postId")
                        !any { it.post.id.uuid == responsePostId }
                    }
                    .forEach { responseDoc ->
                        val docId = responseDoc.id
                        // The filter above compares the response's postId field, but this lookup
                        // uses the response's own document id, so a response with no stored post
                        // under that id yields nothing.
                        val postDoc = postDocs[docId]
                        val deleted = deletedDocIds.contains(docId)
                        val postPlus = postDoc?.let {
                            with(service) {
                                postDoc.asPostPlus(
                                    circle = circle,
                                    accountUserId = Uuid(userId),
                                    responseDoc = responseDoc,
                                    isLatest = false,
                                    isArchive = deleted,
                                )
                            }
                        }
                        Logger.v { "postsFlow: emit response $docId ${postPlus?.post?.timestamp?.toInstant()}" }
                        postPlus?.let {
                            add(with(service) { it.addRsvps(circle) })
                        }
                    }
            }
        }
    }
}

package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Filter
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import java.util.WeakHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CirclePostId
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.EventRepo
import org.valnoria.gliv.model.webservice.firebase.util.FirebaseLog
import org.valnoria.gliv.model.webservice.firebase.util.getStrings
import org.valnoria.gliv.model.webservice.firebase.util.putString
import org.valnoria.gliv.model.webservice.firebase.util.queryFlow
import org.valnoria.gliv.util.ext.EPOCH
import org.valnoria.gliv.util.ext.asPost
import org.valnoria.gliv.util.ext.stateInEagerly
import org.valnoria.gliv.util.ext.toTimestamp

@Singleton
class PostService @Inject constructor(
    @AppScope val appScope: CoroutineScope,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    val circleService: CircleService,
    val databaseManager: UserDatabaseWrapper,
    firebaseLog: FirebaseLog,
    firebaseManager: FirebaseManager,
    val noteService: NoteService,
    repo: DevicePrefsRepo,
    val prefsService: PrefsService,
) : FirestoreService(appScope, ioDispatcher, firebaseLog, firebaseManager, repo) {

    lateinit var eventRepo: EventRepo

    val removedPosts = WeakHashMap<Uuid, Uuid?>()

    val repliesSeenFlow: StateFlow<Map<Uuid, Timestamp>> =
        accountUserIdFlow.flatMapLatest { accountUserId ->
            accountUserId?.let { prefsService.repliesSeenFlow(it) } ?: flowOf(emptyMap())
        }.stateInEagerly(
            coroutineScope = appScope,
            initialValue = emptyMap(),
        )

    suspend fun PostPlus.addRsvps(circle: Circle): PostPlus {
        // Archived posts and posts not attached to an event keep their existing RSVP fields
        // unchanged.
        if (isArchived) return this

        if (post.shareType != ShareType.EVENT) return this

        val eventId = post.shareId ?: return this

        // The owner's own RSVP is excluded by the query; renditions are taken from the first
        // responder only and fall back to the current value when nobody responded.
        val withRsvps = eventRepo.rsvpsGetWithoutOwner(Uuid(eventId), post.userId).map { it.userId }
            .let { rsvps ->
                copy(
                    rsvpCount = rsvps.count(),
                    rsvpRenditions = rsvps.firstOrNull()?.let { circle.memberRenditions(it) } ?: rsvpRenditions,
                )
            }
        return withRsvps
    }

    suspend fun DocumentSnapshot.asPostPlus(
        circle: Circle,
        accountUserId: Uuid?,
        responseDoc: DocumentSnapshot?,
        isLatest: Boolean,
        isArchive: Boolean,
    ): PostPlus? {
        val post = asPost(eventRepo, isLatest, isArchive) ?: return null
        val authorRenditions = circle.memberRenditions(post.userId)

        // A missing response document or missing count gives zero replies.
        val replyCount = responseDoc?.getLong("replies.count")?.toInt() ?: 0
        val lastRepliedAt = responseDoc?.getTimestamp("replies.timestamp") ?: EPOCH_TIMESTAMP
        // Reads the current value of the eagerly started flow; before the prefs load it is an
        // empty map, so every post compares against the epoch.
        val seenAt = repliesSeenFlow.value[post.id] ?: EPOCH_TIMESTAMP
        // With no replies recorded, lastRepliedAt is the epoch and seenAt is at least the epoch,
        // so the comparison is false and nothing is flagged as unseen.
        val hasRepliesToBeSeen = seenAt < lastRepliedAt

        val isMine = accountUserId != null && post.userId == accountUserId

        val reports = responseDoc?.getStrings("reports") ?: emptyList()
        val isReported = reports.isNotEmpty()

        // A snapshot that no longer exists, or one read as part of an archive, is treated as
        // archived regardless of its own "archive" field.
        val isArchived = if (!exists() || isArchive) true else getBoolean("archive") == true

        return PostPlus(
            post = post,
            isMine = isMine,
            isReported = isReported,
            isArchived = isArchived,
            profileRenditions = authorRenditions,
            reportedBy = reports.map { it.uuid },
            repliesCount = replyCount,
            repliesHasNew = hasRepliesToBeSeen,
        ).also { Logger.v(it.toString()) }
    }

    suspend fun eventPostsGet(eventId: Uuid, knownCircleIds: List<Uuid>): List<CirclePostId> {
        val circlesToCheck = knownCircleIds
        // One query is started per known circle and all are awaited together; circles whose task
        // has no query result are skipped.
        val invitationSnapshots = circlesToCheck
            .map { circleId ->
                postsRef(circleId)
                    .whereEqualTo("archive", false)
                    .whereEqualTo("attachment.id", eventId.uuid)
                    .get()
            }
            .tryAwait()
            .mapNotNull { task ->
                (task.result as? QuerySnapshot)
                    ?.also { snapshot -> firebaseLog.collectStats(snapshot, "eventInvitesGet") }
                    ?.documents
            }

        return invitationSnapshots.map { snapshots ->
            snapshots.mapNotNull { invite ->
                // The circle id is the id of the posts collection's parent document
                invite.reference.parent.parent?.id?.let { circleId ->
                    CirclePostId(
                        circleId = Uuid(circleId),
                        postId = Uuid(invite.id)
                    )
                }
            }
        }.flatten()
    }

    suspend fun notePlusGet(
        circleId: Uuid,
        firestoreId: Uuid,
    ) = circleId
        .let { circleService.circleDataRef(it).collection("notes") }
        .document(firestoreId.uuid)
        .get()
        .awaitDocument("notePlusGet")
        ?.let { noteService.asNotePlus(it, true) }

    fun postArchive(
        circleId: Uuid,
        postId: Uuid,
        noteId: Uuid?,
    ) {
        val hasNote = noteId != null

        // Recorded before the writes are started so the post is known as removed even while the
        // archive update is still pending.
        removedPosts[postId] = postId

        // The three writes are issued independently and not awaited; any one can fail while the
        // others succeed, and each failure is only logged.
        postRef(
            circleId = circleId,
            postId = postId,
            isThread = hasNote,
        )
            .update("archive", true)
            .addOnSuccessListener {
                Logger.d { "postArchive($circleId, $postId, $noteId) succeeded" }
                // A removed reply recounts its thread's replies
                noteId?.let { appScope.launch(ioDispatcher) { repliesUpdate(circleId, it, false) } }
            }
            .addOnFailureListener { Logger.e(it) { "postArchive($circleId, $postId) failed" } }

        responseRef(
            circleId = circleId,
            postId = postId,
        )
            .delete()
            .addOnSuccessListener { Logger.d { "postArchive response delete($circleId, $postId) succeeded" } }
            .addOnFailureListener { Logger.e(it) { "postArchive response delete($circleId, $postId) failed" } }

        // The note document shares the post's id, so the post id is used as the note document id
        // here.
        circleService.circleDataRef(circleId)
            .collection("notes")
            .document(postId.uuid)
            .update("archive", true)
            .addOnSuccessListener { Logger.d { "postArchive note($circleId, $postId) succeeded" } }
            .addOnFailureListener { Logger.e(it) { "postArchive note($circleId, $postId) failed" } }
    }

    suspend fun postGet(
        circleId: Uuid,
        postId: Uuid,
        hasNote: Boolean,
    ): Post? {
        return postRef(
            circleId = circleId,
            postId = postId,
            isThread = hasNote,
        )
            .get()
            .awaitDocument("postGet")
            ?.takeUnless { it.getBoolean("archive") == true }
            ?.asPost(eventRepo, false, false)
    }

    suspend fun postLatestGet(circleId: Uuid, noteId: Uuid?): Post? {
        val postsRef = when (noteId) {
            null -> postsRef(circleId = circleId)
            else -> threadPostsRef(circleId = circleId)
        }
            .whereEqualTo("archive", false)

        // Thread posts are narrowed to the given thread; without a note id the main posts
        // collection is searched unfiltered.
        val queryWithFilter = when (val id = noteId) {
            null -> postsRef
            else -> postsRef.whereEqualTo("threadId", id.uuid)
        }

        return queryWithFilter
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .limit(1)
            .get()
            .awaitQuery("postLatestGet")
            ?.firstOrNull()
            ?.asPost(eventRepo, false, false)
    }

    suspend fun postPlusGet(
        circle: Circle,
        postId: Uuid,
        accountUserId: Uuid?,
        hasNote: Boolean,
    ): PostPlus? {
        val responseDoc = responseRef(
            circleId = circle.id,
            postId = postId,
        )
            .get()
            .awaitDocument("postPlusGet")

        // The response document is read first so it can be attached while building the PostPlus;
        // an archived post yields null even if its response exists.
        return postRef(
            circleId = circle.id,
            postId = postId,
            isThread = hasNote,
        )
            .get()
            .awaitDocument("postPlusGet")
            ?.takeIf { it.getBoolean("archive") != true }
            ?.asPostPlus(
                circle = circle,
                accountUserId = accountUserId,
                responseDoc = responseDoc,
                isLatest = false,
                isArchive = false
            )
            ?.addRsvps(circle)
    }

    fun postRef(
        circleId: Uuid,
        postId: Uuid,
        isThread: Boolean,
    ): DocumentReference =
        when {
            isThread -> {
                threadPostsRef(circleId = circleId)
                    .document(postId.uuid)
            }
            else -> {
                postsRef(circleId = circleId)
                    .document(postId.uuid)
            }
        }

    /**
     * Puts the new title and renditions on the post's attachment, e.g. after its event changed.
     */
    suspend fun postUpdateAttachment(circleId: Uuid, postId: Uuid, newTitle: String, renditions: String?) =
        postUpdate(circleId, postId) { map -> updateAttachment(map, newTitle, renditions) }

    suspend fun postUpdate(circleId: Uuid, postId: Uuid, block: suspend (MutableMap<String, Any?>) -> Unit) {
        // Offline the read is skipped entirely and the block is never called; the post is always
        // looked up in the main posts collection, never threadPosts.
        val postDoc = if (!isConnected()) null else postRef(circleId, postId, false).get().awaitDocument("postDoc")
        postDoc
            ?.data
            ?.let { it as? MutableMap<String, Any?> }
            ?.let {
                // The block edits the document's map in place, and the whole map is then written
                // back with set, replacing the stored document.
                block(it)
                postDoc.reference.set(it)
                    .addOnFailureListener { e -> Logger.e(e) { "postUpdate failed: $it" } }
                    .addOnSuccessListener { _ -> Logger.d { "postUpdate succeeded: $it" } }
            }
    }

    fun postsNewRef(
        circleId: Uuid,
        thread: Uuid?,
        gtTimestamp: Timestamp?,
        pageSize: Int?,
    ): Query =
        (thread
            ?.let { threadPostsRef(circleId) }
            ?: postsRef(circleId))
            .whereEqualTo("archive", false)
            .let {
                // With no lower bound the query starts at the oldest unarchived post.
                gtTimestamp
                    ?.let { g -> it.whereGreaterThan("timestamp", g) }
                    ?: it
            }
            .let { t ->
                thread
                    ?.let { t.whereEqualTo("threadId", it.uuid) } ?: t
            }
            .let {
                // The limit is applied before the ascending sort is added, but Firestore applies
                // ordering before the limit regardless of call order.
                pageSize?.let { s -> it.limit(s.toLong()) } ?: it
            }
            .orderBy("timestamp", Query.Direction.ASCENDING)

    /**
     * Marks the new post unread for the circle: its response document takes the post's id, author
     * and timestamp, and [unreadCount] counts the response documents newer than a member's
     * circlesLastViewed time. Archiving the post deletes that document, and with it the marker.
     */
    fun postUnreadAdd(postId: Uuid, circleId: Uuid) {
        appScope.launch(ioDispatcher) {
            val post = postGet(circleId, postId, false) ?: postGet(circleId, postId, true) ?: return@launch
            responseRef(circleId, postId)
                .set(
                    mapOf("postId" to postId.uuid, "userId" to post.userId.uuid, "timestamp" to post.timestamp),
                    SetOptions.merge(),
                )
                .addOnSuccessListener { Logger.d { "postUnreadAdd($circleId, $postId) succeeded" } }
                .addOnFailureListener { Logger.e(it) { "postUnreadAdd($circleId, $postId) failed" } }
        }
    }

    /**
     * Posts of the circle marked unread after [lastViewed] (all of them when it is null), leaving out
     * the account's own posts.
     */
    suspend fun unreadCount(circleId: Uuid, lastViewed: Timestamp?): Int =
        responsesRef(circleId)
            .whereGreaterThan("timestamp", lastViewed ?: EPOCH_TIMESTAMP)
            .get()
            .awaitQuery("unreadCount")
            ?.count { it.getString("userId") != accountUserId?.uuid }
            ?: 0

    suspend fun postsPage(
        circle: Circle,
        thread: Uuid?,
        accountUserId: Uuid?,
        gtTimestamp: Timestamp?,
        ltTimestamp: Timestamp?,
        pageSize: Int,
    ): List<PostPlus>? {
        // Offline callers get null rather than an empty list, so "no connection" can be told apart
        // from "no posts".
        if (!isConnected()) return null

        // At most one bound may be given: gtTimestamp pages forward (ascending after it),
        // ltTimestamp or neither pages backward (descending, newest first).
        require(ltTimestamp == null || gtTimestamp == null) { "either until or since must be null" }

        return (thread
            ?.let { threadPostsRef(circle.id) }
            ?: postsRef(circle.id))
            .whereEqualTo("archive", false)
            .let { t -> thread?.let { t.whereEqualTo("threadId", it.uuid) } ?: t }
            .limit(pageSize.toLong())
            .let { query ->
                when {
                    // Ascending order with startAfter returns the pageSize posts immediately newer
                    // than gtTimestamp, so the limit keeps the oldest of the newer posts; they are
                    // reversed below.
                    gtTimestamp != null -> query.orderBy("timestamp", Query.Direction.ASCENDING).startAfter(gtTimestamp)
                    else -> {
                        query.orderBy("timestamp", Query.Direction.DESCENDING)
                            .let { q -> ltTimestamp?.let { q.startAfter(it) }?: q }
                    }
                }
            }
            .get()
            .awaitQuery("postsPage")
            ?.let { posts ->
                // Ascending pages are reversed so the result is always newest first
                (gtTimestamp?.let { posts.reversed() } ?: posts).let { postDocs ->
                    val (since, until) =
                        postDocs
                            .mapNotNull { it.getTimestamp("timestamp") }
                            .let { it.minOrNull() to it.maxOrNull() }
                    // Responses are fetched once for the whole page by the timestamp range of its
                    // posts, then matched to each post by document id, instead of one read per
                    // post.
                    val responseDocs =
                        (if (since == null || until == null) emptyList() else responsesQuery(circle.id, since, until)
                            .get()
                            .awaitQuery("postsPage")) ?: emptyList()

                    postDocs.mapNotNull { doc ->
                        doc
                            .asPostPlus(
                                circle = circle,
                                accountUserId = accountUserId,
                                responseDoc = responseDocs.find { it.id == doc.id },
                                isLatest = false,
                                isArchive = false
                            )
                            ?.addRsvps(circle)
                    }
                }
            }
    }

    fun postsRef(circleId: Uuid) =
        circleService.circleDataRef(circleId).collection("posts")

    suspend fun postsWithDiscover(
        circle: Circle,
        direction: Query.Direction?,
        after: Timestamp?,
        pageSize: Int?,
    ): List<PostPlus> {
        if (!isConnected()) return emptyList()

        // Only posts whose attachment type is one of the listed kinds are returned; replies and
        // reports are not loaded, since no response document is passed.
        return postsRef(circleId = circle.id)
            .whereEqualTo("archive", false)
            .let { query ->
                query.where(
                    Filter.inArray(
                        "attachment.type",
                        listOf("ARTICLE", "HQIMAGE", "AUDIO", "TRACK", "VIDEO", "GOAL_IDEA", "ACTIVITY_IDEA", "ANNOUNCEMENT")
                    )
                )
            }
            .let { query -> direction?.let { query.orderBy("timestamp", it) } ?: query }
            .let { query -> after?.let { query.startAfter(it) } ?: query }
            .let { query -> pageSize?.let { query.limit(pageSize.toLong()) } ?: query }
            .get()
            .awaitQuery("postsWithDiscover")
            ?.mapNotNull { doc ->
                doc.asPostPlus(circle, MISSING_UUID, responseDoc = null, isLatest = false, isArchive = false)
            }
            .orEmpty()
    }

    suspend fun postsWithInvites(
        circle: Circle,
        direction: Query.Direction?,
        after: Timestamp?,
        pageSize: Int?,
    ): List<PostPlus> {
        if (!isConnected()) return emptyList()

        // A fresh random id is used as the account user, so isMine comes out false for these posts
        // unless a post happens to carry that id.
        val accountUserId = Uuid()

        return postsRef(circleId = circle.id)
            .whereEqualTo("archive", false)
            .whereEqualTo("attachment.type", "EVENT")
            .let { query -> direction?.let { query.orderBy("timestamp", it) } ?: query }
            .let { query -> after?.let { query.startAfter(it) } ?: query }
            .let { query -> pageSize?.let { query.limit(pageSize.toLong()) } ?: query }
            .get()
            .awaitQuery("postsWithInvites")
            ?.mapNotNull { doc ->
                doc
                    .asPostPlus(
                        circle = circle,
                        accountUserId = accountUserId,
                        responseDoc = null,
                        isLatest = false,
                        isArchive = false
                    )
                    ?.also { postPlus ->
                        postPlus
                            .post
                            .shareId
                            ?.let { eventId ->
                                databaseManager.database
                                    .eventDao()
                                    .find(eventId.uuid)
                            }
                            ?.also {
                                // The event is filled from the local database only; a post whose
                                // event is not stored locally keeps no event.
                                postPlus.event = it
                            }
                    }
            }
            .orEmpty()
    }

    suspend fun postsWithMedia(
        circle: Circle,
        direction: Query.Direction?,
        after: Timestamp?,
        pageSize: Int?,
        getThread: Boolean,
    ): List<PostPlus> {
        if (!isConnected()) return emptyList()

        val accountUserId = Uuid()

        return getThread
            .let { getThread ->
                when {
                    // The media query can search thread posts or main posts, but not both at once.
                    getThread -> threadPostsRef(circleId = circle.id)
                    else -> postsRef(circleId = circle.id)
                }
            }
            .whereEqualTo("archive", false)
            .whereEqualTo("attachment.type", "IMAGE")
            .let { query -> direction?.let { query.orderBy("timestamp", it) } ?: query }
            .let { query -> after?.let { query.startAfter(it) } ?: query }
            .let { query -> pageSize?.let { query.limit(it.toLong()) } ?: query }
            .get()
            .awaitQuery("postsWithMedia")
            ?.mapNotNull { doc ->
                doc
                    .asPostPlus(
                        circle = circle,
                        accountUserId = accountUserId,
                        responseDoc = null,
                        isLatest = false,
                        isArchive = false
                    )
            }
            .orEmpty()
    }

    suspend fun postsWithNotes(
        circle: Circle,
        direction: Query.Direction?,
        after: Timestamp?,
        pageSize: Int?,
    ): List<PostPlus> {
        if (!isConnected()) return emptyList()

        val accountUserId = Uuid()

        return postsRef(circleId = circle.id)
            .whereEqualTo("archive", false)
            .where(
                Filter.inArray(
                    "attachment.type",
                    listOf("GOAL", ShareType.THOUGHT.name, "REFLECTION")
                )
            )
            .let { query -> direction?.let { query.orderBy("timestamp", it) } ?: query }
            .let { query -> after?.let { query.startAfter(it) } ?: query }
            .let { query -> pageSize?.let { query.limit(it.toLong()) } ?: query }
            .get()
            .awaitQuery("postsWithNotes")
            ?.mapNotNull { doc ->
                doc
                    .asPostPlus(
                        circle = circle,
                        accountUserId = accountUserId,
                        responseDoc = null,
                        isLatest = false,
                        isArchive = false
                    )
            }
            .orEmpty()
    }

    fun respondReportsClear(circleId: Uuid, postId: Uuid) {
        if (!isConnected()) return

        // Removes both the "reports" and "reasons" fields in a single update; the update fails if
        // the response document does not exist.
        responseRef(circleId, postId)
            .update("reports", FieldValue.delete(), "reasons", FieldValue.delete())
            .addOnFailureListener { Logger.e(it) { "respondReportsClear($postId) failed" } }
            .addOnSuccessListener { Logger.d { "respondReportsClear($postId) succeeded" } }
    }

    fun responseRef(
        circleId: Uuid,
        postId: Uuid,
    ): DocumentReference =
        responsesRef(circleId)
            .document(postId.uuid)

    fun responsesQuery(
        circleId: Uuid,
        since: Timestamp,
        until: Timestamp?,
    ): Query {
        // since equal to until is allowed, which covers a page whose posts all share one
        // timestamp; a null until leaves the upper end open.
        require(until?.let { since <= it } != false) { "since must be less than or equal to until" }
        val responseRef = responsesRef(circleId)
        val responsesQuery = responseRef.where(Filter.greaterThanOrEqualTo("timestamp", since))
        return until?.let { responsesQuery.where(Filter.lessThanOrEqualTo("timestamp", until)) } ?: responsesQuery
    }

    fun responsesRef(circleId: Uuid) =
        circleService.circleDataRef(circleId).collection("responses")

    fun threadPostsRef(
        circleId: Uuid,
    ) = circleService.circleDataRef(circleId).collection("threadPosts")

    companion object {
        @JvmField
        val EPOCH_TIMESTAMP = Instant.EPOCH.toTimestamp()
    }

    private suspend fun archivePosts(query: Query, circleId: Uuid, postId: Uuid) {
        query.get().awaitQuery("postArchive")?.documents?.forEach {
            postArchive(circleId, Uuid(it.id), postId)
        }
    }

    private fun updateAttachment(map: MutableMap<String, Any?>, newTitle: String, renditions: String?) {
        @Suppress("UNCHECKED_CAST")
        val attachment = HashMap(map["attachment"] as Map<String, Any?>)
        // Old title and renditions are removed first so a putString that skips a value leaves the
        // key absent rather than stale.
        attachment.remove("title")
        attachment.remove("renditions")
        attachment.putString("title", newTitle)
        attachment.putString("renditions", renditions)
        map["attachment"] = attachment
    }

    /**
     * The posts of the circle (or of the thread) between [since] and [until] as they change, with
     * their responses; each emission holds the changed posts. Empty while signed out.
     */
    fun postsFlow(circle: Circle, threadId: String?, since: Timestamp, until: Timestamp?, userId: String): Flow<List<PostPlus>> =
        connectedFlow(emptyList(), PostsFlowTransform(this, circle, threadId, since, until, userId))

    /**
     * The newest non-archived post of the circle, or of the thread when [threadId] is given; null
     * while signed out.
     */
    fun postLatestFlow(circleId: Uuid, threadId: Uuid?): Flow<Post?> =
        connectedFlow(null, PostLatestFlow(threadId, this, circleId))

    inner class PostLatestFlow(
        private val threadId: Uuid?,
        private val service: PostService,
        private val circleId: Uuid
    ) : Function1<Uuid, Flow<Post>> {

        override fun invoke(postId: Uuid): Flow<Post> {
            val ref = (when (threadId) {
                null -> service.postsRef(circleId)
                else -> service.threadPostsRef(circleId)
            }).whereEqualTo("archive", false)

            // Without a threadId the query spans all posts of the circle; with one it keeps only
            // that thread's posts, newest first, one result.
            val query = (threadId?.let { ref.whereEqualTo("threadId", it.uuid) } ?: ref)
                .orderBy("timestamp", Query.Direction.DESCENDING)
                .limit(1)

            return queryFlow(listOf(query), name = "postLatestFlow(${circleId.uuid}, ${threadId?.uuid ?: "null"})")
                .mapNotNull { it.document.asPost(service.eventRepo, false, false) }
        }
    }
}

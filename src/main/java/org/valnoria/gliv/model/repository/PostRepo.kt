/*
 * Implements the post operations of PostApi over the Firestore-backed services: adding posts and
 * replies, archiving, lookups, media and note listings, and reported-post streams for circles the
 * user owns. postAdd is the single write path: postAddEvent and postShare build Post objects and
 * hand them to it. postAdd also mutates the Post it receives, changing shareId and noteData before
 * writing. Lookups that can hit either place try circle posts first and thread posts second,
 * passing false and then true to the service. markAllRead records the latest post and reply
 * timestamps as seen and then refreshes the circle badges.
 */
package org.valnoria.gliv.model.repository

import co.touchlab.kermit.Logger
import com.google.firebase.Timestamp
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.ImageApi
import org.valnoria.gliv.model.api.PostApi
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CircleAction
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getAsShareType
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.webservice.firebase.CircleService
import org.valnoria.gliv.model.webservice.firebase.ImageService
import org.valnoria.gliv.model.webservice.firebase.PostService
import org.valnoria.gliv.model.webservice.firebase.PrefsService
import org.valnoria.gliv.model.webservice.firebase.UserService
import org.valnoria.gliv.model.webservice.firebase.asMap
import org.valnoria.gliv.model.webservice.firebase.renditionsFix
import org.valnoria.gliv.model.webservice.firebase.repliesUpdate
import org.valnoria.gliv.model.webservice.firebase.reportedPostsFlow
import org.valnoria.gliv.model.webservice.firebase.util.getString
import org.valnoria.gliv.model.webservice.firebase.util.putMap
import org.valnoria.gliv.model.webservice.firebase.util.putServerTimestamp
import org.valnoria.gliv.model.webservice.firebase.util.putString
import org.valnoria.gliv.model.webservice.firebase.util.putUuid
import org.valnoria.gliv.util.ext.preferEmpty

/**
 * Holds no state of its own beyond the injected services, so every result comes from those
 * services or from the arguments.
 */
@Singleton
class PostRepo @Inject constructor(
    private val analytics: Analytics,
    private val circleRepo: CircleRepo,
    private val circleService: CircleService,
    private val postService: PostService,
    private val imageService: ImageService,
    private val prefsService: PrefsService,
    private val userManager: UserManager,
    private val userService: UserService,
) : PostApi {

    /**
     * Does nothing when no user is signed in. It takes the newest top-level post (threadId null)
     * and marks the circle as viewed up to its timestamp. It then walks each thread's latest reply
     * timestamp.
     */
    override suspend fun markAllRead(circleId: Uuid) {
        val userId = userManager.accountUserId ?: return
        val post = postLatestFlow(circleId, null).firstOrNull()
        // An empty circle still gets a badge refresh before returning, just as the normal path
        // does at the end.
        if (post == null) {
            circleRepo.badgeRefreshFlow.refresh()
            return
        }

        circleRepo.circleLastViewedSet(post.circleId, post.timestamp)

        // If the seen-replies flow emits nothing, this is null and every thread's latest reply is
        // recorded as newly seen.
        val repliesPreviouslySent = prefsService.repliesSeenFlow(userId).firstOrNull()
        val repliesLastViewed = circleService.repliesLatestTimestamps(circleId)
        repliesLastViewed.forEach { repliesSeen ->
            val lastReplyViewed= repliesPreviouslySent?.get(Uuid(repliesSeen.threadId))
            // A reply timestamp is written only when it is strictly newer than the stored one. For
            // example, a stored 10:00 against a latest 10:05 adds 10:05, while a stored 10:05
            // against 10:05 is skipped.
            if (lastReplyViewed == null || lastReplyViewed < repliesSeen.timestamp) {
                circleRepo.repliesSeenAdd(userId, Uuid(repliesSeen.threadId), repliesSeen.timestamp)
            }
        }

        circleRepo.badgeRefreshFlow.refresh()
    }

    /**
     * Builds the final Post and writes two things: the post document, only while connected, and
     * the attached note document, whether connected or not. Both writes happen in this call, and
     * their failures are only logged.
     */
    override suspend fun postAdd(t: Post, originalFile: File?, postNote: NotePlus?) {
        var post = t

        if (post.threadId == null) {
            analytics.postEvent("Circle Post", mapOf("Title" to post.circleName.preferEmpty()))
        } else {
            analytics.postEvent("Circle Post Reply to Thread")
        }
        post.shareType?.let { analytics.postEvent("Item Shared in Circles", mapOf("type" to it.name)) }

        // original share id, kept as the note's source before the share id is replaced
        val shareId = post.shareId
        // Note data is taken from postNote only for a share that has no note data yet, so a
        // caller-supplied noteData is never overwritten here.
        if (shareId != null && postNote != null && post.noteData == null) {
            post.noteData = postNote.asMap(true)
        }

        // The upload location depends on whether this is a reply. Replacing the renditions also
        // clears shareType, so the stored attachment type is null for posts with an uploaded
        // image.
        if (originalFile != null) {
            val type = if (post.threadId == null) ImageApi.Type.POST else ImageApi.Type.THREAD
            val renditions = imageService.putOriginal(type, originalFile, post.circleId.uuid)
            post = post.copy(renditions = renditions, shareType = null)
        }

        val currentNoteData = post.noteData
        // A missing circleName marks note data that has not yet been stamped with circle details.
        // If the circle cannot be fetched, the note data is written unchanged and shareId keeps
        // its original value.
        if (currentNoteData != null && currentNoteData.getString("circleName") == null) {
            val circle = circleRepo.circleService.circleGet(post.circleId)
            if (circle != null) {
                post.noteData?.let { noteData ->
                    post.shareId = post.id.uuid
                    post.noteData =
                        @Suppress("UNCHECKED_CAST")
                        HashMap(noteData as Map<String, Any?>).apply {
                            putUuid("ownerId", post.userId)
                            putString("sourceNoteId", shareId)
                            putUuid("circleId", circle.id)
                            putString("circleName", circle.name)
                            putString("iconName", circle.iconName)
                        }
                }
            }
        }

        val id = post.id
        val circleId = post.circleId
        // When offline, no post document is written, no unread mark is added and no reply recount
        // runs. The note write below still runs.
        if (postService.isConnected()) {
            val isReply = post.threadId != null

            // The document is placed in the reply or the circle collection according to whether
            // threadId is set.
            postService.postRef(circleId, id, isReply)
                .set(
                    mutableMapOf<String, Any?>("archive" to false)
                        .putServerTimestamp("timestamp")
                        .putUuid("userId", post.userId)
                        .putString("historicPreferredName", post.preferredName)
                        .putString("text", post.text)
                        .putUuid("threadId", post.threadId)
                        .putMap(
                            "attachment",
                            "renditions", post.renditions,
                            "isEventWithImage", post.isEventWithImage,
                            "id", post.shareId,
                            "type", post.shareType?.name,
                            "title", post.title,
                            "url", post.url,
                            "description", post.description,
                        )
                        .putMap("note", post.noteData)
                        .putString("originalPostAttachmentText", post.originalContent)
                        .putString("originalPostAttachmentType", post.originalType?.name)
                        .also {
                            Logger.v { "$it" }
                        },
                    SetOptions.OVERWRITE
                )
                .addOnFailureListener { e ->
                    Logger.i { "${post.id} addOnFailureListener circlePostAdd ${e.message}" }
                }
                .addOnSuccessListener {
                    // Unread marking and the reply recount happen only after the write succeeds.
                    // The recount is launched on the service's app scope, so it is not tied to the
                    // caller's coroutine.
                    postService.postUnreadAdd(post.id, circleId)
                    // A reply recounts its thread's replies (replies.count on the thread's response document)
                    post.threadId?.let { postService.appScope.launch(postService.ioDispatcher) { postService.repliesUpdate(circleId, it, true) } }
                    Logger.i { "${post.id} addOnSuccessListener circlePostAdd" }
                }
        }

        // The note document is keyed by the post id, so one post maps to at most one note in the
        // circle's notes collection.
        post.noteData?.let { noteData ->
            postService.circleService.circleDataRef(circleId).collection("notes").document(id.uuid)
                .set(noteData, SetOptions.OVERWRITE)
                .addOnFailureListener { e ->
                    Logger.i { "addOnFailureListener noteData ${e.message}" }
                }
        }
    }

    /**
     * The name falls back in order from the event's name, to the locally stored name, to the
     * account name, and finally to an empty value.
     */
    override suspend fun postAddEvent(
        circleId: Uuid,
        circleName: String,
        eventPlus: EventPlus,
        originalFile: File?,
    ): Uuid {
        val preferredNameToUse =
            eventPlus.event.preferredName
                ?: userService.localPreferredName
                ?: userService.preferredName.preferEmpty()

        // Without a signed-in account the post is attributed to MISSING_UUID rather than being
        // aborted.
        val userId = userManager.accountUserId ?: MISSING_UUID
        val renditions = eventPlus.event.renditions
        val post =
            Post(
                userId = userId,
                preferredName = preferredNameToUse,
                title = eventPlus.event.title,
                threadId = null,
                renditions = renditions,
                shareType = ShareType.EVENT,
                shareId = eventPlus.event.id.uuid,
                circleId = circleId,
                circleName = circleName,
                isEventWithImage = originalFile != null || renditions != null,
            )
        postAdd(post)
        // Returns the id generated when the Post was built. postAdd does not change the id.
        return post.id
    }

    /**
     * When an event post owner is given, an ArchiveEventPost action is also written to the
     * circle's admin collection under the post id. The service archive runs in every case.
     */
    override fun postArchive(circleId: Uuid, postId: Uuid, eventPostOwnerId: Uuid?, threadId: Uuid?) {
        eventPostOwnerId?.let { ownerId ->
            circleService.circleDataRef(circleId).collection("admin").document(postId.uuid)
                .set(CircleAction.ArchiveEventPost(circleId, postId, ownerId).toMap(), SetOptions.OVERWRITE)
                .addOnFailureListener { e ->
                    Logger.i { "addOnFailureListener circleArchiveEventPost ${e.message}" }
                }
        }

        postService.postArchive(circleId, postId, threadId)
    }

    override suspend fun postGet(circleId: Uuid, postId: Uuid): Post? {
        // The circle's posts are looked up first and its thread posts second, so a post that exists
        // in both places resolves to the circle post.
        return postService.postGet(circleId, postId, false)
            ?: postService.postGet(circleId, postId, true)
    }

    override fun postLatestFlow(circleId: Uuid, threadId: Uuid?): Flow<Post?> =
        postService.postLatestFlow(circleId, threadId)

    /**
     * Same lookup order as postGet: the circle-post variant first, then the thread-post variant.
     */
    override suspend fun postPlusGet(circle: Circle, postId: Uuid, threadId: Uuid): PostPlus? {
        return postService.postPlusGet(circle, postId, threadId, false)
            ?: postService.postPlusGet(circle, postId, threadId, true)
    }

    /**
     * Returns without effect when no user is signed in or when the item has no circlePosts map.
     * Each entry maps a circle id to the id its post will use, giving one post per circle.
     */
    override suspend fun postShare(notePlus: NotePlus, itemReference: ItemReference, itemSummary: NoteItem) {
        val userId = userManager.accountUserId ?: return
        itemSummary.circlePosts?.entries?.let { entrySet ->
            val preferredNameToUse =
                userService.localPreferredName
                    ?: userService.preferredName.preferEmpty()

            val itemsToAdd =
                notePlus.items
                    .map { item ->
                        item.renditionsFix(userId, notePlus.note.id)
                    }

            // The caller's notePlus is rewritten in place with the fixed items. postAdd builds the
            // note data from this same object, so the shared notes carry the fixed renditions.
            notePlus.items.clear()
            notePlus.items.addAll(itemsToAdd)

            entrySet.forEach { circleShare ->
                val circle = circleRepo.circleService.circleGet(circleShare.key)
                postAdd(
                    Post(
                        id = circleShare.value,
                        circleId = circleShare.key,
                        userId = userId,
                        preferredName = preferredNameToUse,
                        text = itemSummary.reference,
                        threadId = null,
                        renditions = itemReference.renditions,
                        shareType = itemReference.type.getAsShareType(),
                        shareId = itemReference.itemId,
                        title = itemReference.title,
                        url = itemReference.url,
                        description = null,
                        originalType = null,
                        originalContent = null,
                        circleName = circle?.name,
                        isEventWithImage = null,
                    ),
                    postNote = notePlus,
                )
            }
        }
    }

    /**
     * The offset is always null, so the listing starts from the first post in the given direction.
     */
    override suspend fun postsWithDiscover(circle: Circle, direction: Query.Direction, count: Int?): List<PostPlus> =
        postService.postsWithDiscover(circle, direction, null, count)

    override suspend fun postsWithInvites(circle: Circle, direction: Query.Direction, count: Int?): List<PostPlus> =
        postService.postsWithInvites(circle, direction, null, count)

    override suspend fun postsWithMedia(
        circle: Circle,
        direction: Query.Direction,
        offsetDate: Timestamp?,
        count: Int?
    ): List<PostPlus> {
        // Circle posts and thread posts are fetched with the same count and then merged. For a
        // count of 10 this can give up to 20 posts, which are sorted and cut back to 10.
        val posts =
            postService.postsWithMedia(circle, direction, offsetDate, count, false).toMutableList()
                .apply {
                    addAll(postService.postsWithMedia(circle, direction, offsetDate, count, true))
                }

        // Sorting follows the requested direction, so the later cut keeps the earliest posts for
        // ASCENDING and the newest for DESCENDING.
        if (direction == Query.Direction.ASCENDING) posts.sortBy { it.post.timestamp }
        else posts.sortByDescending { it.post.timestamp }

        // With a null count, the whole merged list is returned unsorted by size limits.
        return count?.let { posts.take(count) } ?: posts
    }

    override suspend fun postsWithNotes(circle: Circle, direction: Query.Direction, count: Int?): List<PostPlus> =
        postService.postsWithNotes(circle, direction, null, count)

    /**
     * transformLatest cancels the previous combined stream whenever the joined circles change.
     * Only circles where the user holds the OWNER role are watched.
     */
    override fun reportedPostsAdminFlow(): Flow<List<Pair<CircleSummary, List<ReportedPost>>>> =
        circleRepo.circlesJoinedFlow(null)
            .transformLatest { circlesJoined ->
                val circlesOwned = circlesJoined
                    .filter { it.roles.contains(CircleRole.OWNER) }
                val circles = circlesOwned
                    .map { it.id }

                // With no owned circles an empty list is emitted directly rather than combining
                // zero flows. This gives subscribers a value right away.
                if (circles.isEmpty()) emit(emptyList()) else emitAll(
                    combine(
                        circles.map { circleId -> reportedPostsFlow(circleId) }
                    ) { reportedPosts ->
                        reportedPosts.map { reportedPostsForCircle ->
                            reportedPostsForCircle.firstOrNull()?.let { reportedPost ->
                                circlesOwned.firstOrNull { circleJoined -> circleJoined.id.uuid == reportedPost.circleId }
                                    ?.let { circleJoined ->
                                        Pair(circleJoined, reportedPostsForCircle)
                                    }
                            }
                        }.filterNotNull()
                    }
                )
            }

    /**
     * Called once per owned circle by reportedPostsAdminFlow to build the combined admin stream.
     */
    override fun reportedPostsFlow(circleId: Uuid): Flow<List<ReportedPost>> =
        postService.reportedPostsFlow(circleId)
}

package org.valnoria.gliv.model.api

import com.google.firebase.Timestamp
import com.google.firebase.firestore.Query
import java.io.File
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * Firestore-backed post operations; direction sets the query sort order.
 */
interface PostApi {

    /**
     * Optional date bounds the query and optional count limits it; null means no bound or limit.
     */
    suspend fun postsWithMedia(
        circle: Circle,
        direction: Query.Direction,
        date: Timestamp? = null,
        count: Int? = null
    ): List<PostPlus>

    suspend fun postsWithDiscover(
        circle: Circle,
        direction: Query.Direction,
        count: Int? = null
    ): List<PostPlus>

    suspend fun postsWithNotes(
        circle: Circle,
        direction: Query.Direction,
        count: Int? = null
    ): List<PostPlus>

    suspend fun postsWithInvites(
        circle: Circle,
        direction: Query.Direction,
        count: Int? = null
    ): List<PostPlus>

    suspend fun postShare(notePlus: NotePlus, refItem: ItemReference, noteItem: NoteItem)

    /**
     * Loads a post of a circle, from its posts or else its thread posts; null when neither holds it.
     */
    suspend fun postPlusGet(circle: Circle, postId: Uuid, threadId: Uuid): PostPlus?

    /**
     * Returns null when no post matches the circle and post IDs.
     */
    suspend fun postGet(circleId: Uuid, postId: Uuid): Post?

    /**
     * An event post's owner id also records the removal as an admin action.
     */
    fun postArchive(circleId: Uuid, postId: Uuid, shareEventId: Uuid?, threadId: Uuid?)

    /**
     * File and notePlus are optional attachments added alongside the post.
     */
    suspend fun postAdd(post: Post, file: File? = null, notePlus: NotePlus? = null)

    /**
     * Returns the id of the new post.
     */
    suspend fun postAddEvent(circleId: Uuid, circleName: String, eventPlus: EventPlus, file: File?): Uuid

    suspend fun markAllRead(circleId: Uuid)

    /**
     * The latest post of the circle (or of the thread); null while there is none.
     */
    fun postLatestFlow(circleId: Uuid, threadId: Uuid?): Flow<Post?>

    fun reportedPostsFlow(circleId: Uuid): Flow<List<ReportedPost>>

    /**
     * Reported posts across all circles, not scoped to one circle ID.
     */
    fun reportedPostsAdminFlow(): Flow<List<Pair<CircleSummary, List<ReportedPost>>>>
}

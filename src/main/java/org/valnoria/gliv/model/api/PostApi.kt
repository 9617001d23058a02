package org.valnoria.gliv.model.api

import com.google.firebase.Timestamp
import com.google.firebase.firestore.Query
import java.io.File
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Post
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
    ): MutableList<Post>

    suspend fun postsWithDiscover(
        circle: Circle,
        direction: Query.Direction,
        count: Int? = null
    ): List<NotePlus>

    suspend fun postsWithNotes(
        circle: Circle,
        direction: Query.Direction,
        count: Int? = null
    ): List<Post>

    suspend fun postsWithInvites(
        circle: Circle,
        direction: Query.Direction,
        count: Int? = null
    ): List<Post>

    suspend fun postShare(notePlus: NotePlus, media: ItemReference?, noteItem: NoteItem)

    /**
     * Loads a post in a circle for the given user; no null return, unlike postGet.
     */
    suspend fun postPlusGet(circle: Circle, postId: Uuid, userId: String): Post

    /**
     * Returns null when no post matches the circle and post IDs.
     */
    suspend fun postGet(circleId: Uuid, postId: Uuid): Post?

    fun postArchive(circleId: Uuid, postId: Uuid, reportedBy: String, archiveReason: String)

    /**
     * File and notePlus are optional attachments added alongside the post.
     */
    suspend fun postAdd(post: Post, file: File? = null, notePlus: NotePlus? = null)

    suspend fun postAddEvent(circleId: Uuid, type: String, eventPlus: EventPlus, file: File)

    suspend fun markAllRead(circleId: Uuid)

    /**
     * Emits null while the post is absent from the circle.
     */
    fun postLatestFlow(circleId: Uuid, postId: Uuid): Flow<Post?>

    fun reportedPostsFlow(circleId: Uuid): Flow<List<ReportedPost>>

    /**
     * Reported posts across all circles, not scoped to one circle ID.
     */
    fun reportedPostsAdminFlow(): Flow<List<ReportedPost>>
}

package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.util.putString
import org.valnoria.gliv.model.webservice.firebase.util.queryFlow
import org.valnoria.gliv.util.ext.asPost

class PostService {
    private suspend fun archivePosts(query: Query, circleId: Uuid, postId: Uuid) {
        query.get().awaitQuery("postArchive")?.documents?.forEach {
            postArchive(circleId, Uuid(it.id), postId)
        }
    }

    private fun updateAttachment(map: MutableMap<String, Any?>, newTitle: String, renditions: String) {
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

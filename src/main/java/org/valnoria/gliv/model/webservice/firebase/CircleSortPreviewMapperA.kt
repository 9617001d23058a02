/*
 * Maps one post snapshot to a CircleTimestampPreview holding the post's timestamp, circle uuid and
 * preview text. It first fills in missing original content from the thread's root post.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentSnapshot
import org.valnoria.gliv.model.data.toOriginalType
import org.valnoria.gliv.model.webservice.firebase.CircleService.CircleTimestampPreview
import org.valnoria.gliv.util.ext.asPost
import org.valnoria.gliv.util.ext.previewText

class CircleSortPreviewMapperA(private val service: CircleService) : suspend (DocumentSnapshot) -> CircleTimestampPreview? {
    override suspend fun invoke(
        snapshot: DocumentSnapshot
    ): CircleTimestampPreview? {
        // A snapshot that asPost cannot turn into a post produces no preview.
        var post = snapshot.asPost(service.eventRepo, false, false) ?: return null

        // A reply without its own original content borrows it from the thread's root post
        post.threadId
            ?.takeIf { post.originalContent == null && post.originalType == null }
            ?.let { threadId ->
                service.postService.postGet(post.circleId, threadId, false)
                    ?.let {
                        // If the root post is not found, post keeps its own null fields. This
                        // reassignment runs before previewText, so the text is built from the
                        // enriched copy.
                        post = post.copy(
                            originalType = it.shareType?.toOriginalType(),
                            originalContent = it.textOrTitle()
                        )
                    }
            }

        val circleId = post.circleId
        val previewText = post.previewText(service.context)
        val timestamp = post.timestamp

        return CircleTimestampPreview(timestamp, circleId.uuid, previewText)
    }
}

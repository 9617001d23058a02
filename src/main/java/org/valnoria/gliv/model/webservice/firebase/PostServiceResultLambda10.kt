/*
 * Success callback whose work depends on whether a thread id was given, and exactly one of its two
 * paths runs. With a thread id, it launches the service's repliesUpdate for that thread on the IO
 * dispatcher, passing false. Without one, it moves the post's document from the new-posts location
 * to the archive.
 */
package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

internal class PostServiceResultLambda10(
  val `$threadId`: String?,
  val `$service`: PostService,
  val `$postId`: String,
  val `$circleId`: String,
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        // Update the replies of the parent thread
        if (`$threadId` != null) `$service`.appScope.launch(`$service`.ioDispatcher) {
            `$service`.repliesUpdate(`$postId`, `$threadId`, false)
        }
        if (`$threadId` == null) {
            // Move the note to the archive
            val query = `$service`.postsNewRef(`$postId`, `$circleId`, null, null)
            // Launched in the app scope's default context, and not on the IO dispatcher used for
            // the replies update.
            `$service`.appScope.launch {
                val document = query.get().await().documents.firstOrNull()
                val dataMap = document?.data
                // If the query matches no document, or the document has no data, nothing is copied
                // or deleted.
                if (dataMap != null) {
                    `$service`.postsArchiveRef(`$postId`, `$circleId`, null, null).set(dataMap).await()
                    // The original is deleted only after the archive write has completed, so the
                    // copy always exists first.
                    document.reference.delete().await()
                }
            }
        }
        return
    }
}

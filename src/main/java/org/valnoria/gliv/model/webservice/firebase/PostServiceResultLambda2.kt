/*
 * Success callback after a post is added. It reports a postAdd write through the service's
 * firebaseLog and debug-logs the post. If the post has a thread id, it also asks the service, on
 * its IO dispatcher, to update that thread's replies, passing true.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.Post

internal class PostServiceResultLambda2(
  val `$post`: Post,
  val `$service`: PostService,
  val `$postId`: String,
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        // Update the replies of the parent thread
        val it = `$post`.threadId
        // The update is launched and not awaited, so the logging below runs without waiting for
        // it.
        if (it != null) `$service`.appScope.launch(`$service`.ioDispatcher) {
            `$service`.repliesUpdate(`$postId`, it, true)
        }
        `$service`.firebaseLog.logFirestoreWrite("postAdd")
        Logger.d("Sent ${`$post`}")
        return
    }
}

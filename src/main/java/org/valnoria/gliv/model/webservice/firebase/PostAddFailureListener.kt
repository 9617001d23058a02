/*
 * Error-logs a failed task that sends a post, tagging the message with the post's string form and
 * attaching the exception.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.data.Post

internal class PostAddFailureListener(
  val post: Post,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.e("Sending $post", exception)
    }
}

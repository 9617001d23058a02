/*
 * Error-logs a failed archive task for one post, tagging the message with its post id and thread
 * id and attaching the exception.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener

internal class PostArchiveFailureListener(
  val postId: String,
  val threadId: String,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.e("postArchive($postId, $threadId)", exception)
    }
}

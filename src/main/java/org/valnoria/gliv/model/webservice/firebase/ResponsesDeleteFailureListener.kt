/*
 * Error-logs a failed response deletion, tagging the message with the post and thread ids and
 * attaching the exception.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener

internal class ResponsesDeleteFailureListener(
  val postId: String,
  val threadId: String,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.e("responseDelete($postId, $threadId)", exception)
    }
}

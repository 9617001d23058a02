/*
 * Logs a failed archive-note step at warning rather than error level, naming the post and thread
 * ids and attaching the exception.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener

internal class PostArchiveNoteFailureListener(
  val postId: String,
  val threadId: String,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.w("postArchive($postId, $threadId) archive note", exception)
    }
}

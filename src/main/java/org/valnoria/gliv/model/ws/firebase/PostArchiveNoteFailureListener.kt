/*
 * Logs an error when the archive-note step of archiving a post fails, tagging the message with the
 * circle and post ids.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.data.Uuid
import timber.log.Timber

class PostArchiveNoteFailureListener(
    private val circleId: Uuid,
    private val postId: Uuid
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Timber.e(exception, "postArchive($circleId, $postId) archive note")
    }
}

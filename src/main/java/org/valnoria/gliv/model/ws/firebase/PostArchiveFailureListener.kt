/*
 * Logs an error with the exception when archiving a post fails, tagged with the circle and post
 * ids.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.data.Uuid
import timber.log.Timber

class PostArchiveFailureListener(
    private val circleId: Uuid,
    private val postId: Uuid
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Timber.e(exception, "postArchive($circleId, $postId)")
    }
}

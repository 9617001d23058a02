/*
 * Task failure callback that logs the exception at error level, naming the circle and post
 * involved in the failed update.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.data.Uuid
import timber.log.Timber

internal class UpdateReferenceFailureListener internal constructor(
    private val circleId: Uuid,
    private val postId: Uuid
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        Timber.e(it, "Updating circle $circleId, post $postId")
    }
}

package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure listener for clearing reports on a post; logs the post id.
 */
internal class PostServiceOnFailureLambda16(
  val `$postId`: String,
) : OnFailureListener {
    override fun onFailure(it: Exception) {
        val message = "Clearing reports on ${`$postId`}"
        Logger.e(message, it)
    }
}

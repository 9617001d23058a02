package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure listener for posting a note; logs the exception as an error under a fixed tag.
 */
internal class PostServiceOnFailureLambda0 : OnFailureListener {
    override fun onFailure(it: Exception) {
        val message = "postNote"
        Logger.e(message, it)
    }
}

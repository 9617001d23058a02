package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure listener for responding to a report; logs under a fixed message.
 */
internal class PostServiceOnFailureLambda4 : OnFailureListener {
    override fun onFailure(it: Exception) {
        val message = "respondReport"
        Logger.e(message, it)
    }
}

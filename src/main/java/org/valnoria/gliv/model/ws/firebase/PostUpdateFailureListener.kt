/*
 * Logs an error with the exception and the update map whose write failed.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

class PostUpdateFailureListener(private val map: Map<*, *>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Timber.e(exception, "Updating $map" )
    }
}

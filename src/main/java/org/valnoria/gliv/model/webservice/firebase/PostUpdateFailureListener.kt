/*
 * Error-logs a failed post update, quoting the whole update map and attaching the exception.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener

internal class PostUpdateFailureListener(
  val map: Map<*, Any?>,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.e("Updating $map", exception)
    }
}

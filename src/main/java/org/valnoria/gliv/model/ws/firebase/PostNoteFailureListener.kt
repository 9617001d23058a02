/*
 * A single shared listener that logs any failed post-note write as an error.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

object PostNoteFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Timber.e(exception, "postNote")
    }
}

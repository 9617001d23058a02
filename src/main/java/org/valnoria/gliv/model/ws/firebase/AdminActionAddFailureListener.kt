/*
 * Logs a failed admin action add task at error level, keeping the exception's stack trace.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

internal object AdminActionAddFailureListener : OnFailureListener {
    override fun onFailure(it: Exception) {
        Timber.e(it, "adminActionAdd")
    }
}

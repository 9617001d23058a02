/*
 * Logs a failed event write to Timber together with the full map being written.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

internal class EventSetFailureListener(private val eventMap: Map<*, *>) : OnFailureListener {

    override fun onFailure(it: Exception) {
        Timber.e(it, "eventSet $eventMap")
    }
}

/*
 * Logs a failed event delete from a Firebase task as a Timber error tagged with the event's id.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.data.Uuid
import timber.log.Timber

internal class EventDeleteFailureListener(
    private val eventId: Uuid
) : OnFailureListener {

    override fun onFailure(it: Exception) {
        Timber.e(it, "Deleting event ${eventId}")
    }
}

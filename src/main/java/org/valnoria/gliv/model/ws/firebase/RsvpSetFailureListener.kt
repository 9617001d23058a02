/*
 * Logs a failed RSVP task to Timber, identifying it by the RSVP's own user id and event id.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.db.event.EventRsvp
import timber.log.Timber

internal class RsvpSetFailureListener(
    private val rsvp: EventRsvp
) : OnFailureListener {

    override fun onFailure(it: Exception) {
        Timber.e(it, "Deleting RSVP for user ${rsvp.userId} event ${rsvp.eventId}")
    }
}

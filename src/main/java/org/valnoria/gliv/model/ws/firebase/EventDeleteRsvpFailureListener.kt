/*
 * Logs a failed RSVP delete as a Timber error, naming the RSVP's user and the event id, which is
 * passed in separately rather than read from the RSVP.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.event.EventRsvp
import timber.log.Timber

internal class EventDeleteRsvpFailureListener(
    private val rsvp: EventRsvp,
    private val service: EventService,
    private val eventId: Uuid
) : OnFailureListener {

    override fun onFailure(it: Exception) {
        Timber.e(it, "Deleting RSVP for user ${rsvp.userId} event ${eventId}")
    }
}

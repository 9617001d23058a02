/*
 * Logs a failed RSVP delete task as an error with the exception, naming the RSVP's user id but the
 * separately supplied event id string rather than the RSVP's own.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.db.user.event.EventRsvp

internal class RsvpDeleteWithEventIdFailureLogger(
    private val rsvp: EventRsvp,
    private val eventId: String
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.e(
            throwable = e,
            message = { "Deleting RSVP for user ${rsvp.userId} event $eventId" }
        )
    }
}

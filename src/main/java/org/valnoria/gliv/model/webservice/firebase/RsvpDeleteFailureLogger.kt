/*
 * Logs a failed RSVP delete task as an error, with the exception and the RSVP's user and event
 * ids; the message lambda is built only if the entry is logged.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.OnFailureListener
import org.valnoria.gliv.model.db.user.event.EventRsvp

private class RsvpDeleteFailureLogger(private val rsvp: EventRsvp) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.e(
            throwable = e,
            message = { "Deleting RSVP for user ${rsvp.userId} event ${rsvp.eventId}" }
        )
    }
}

/*
 * Mirrors one Firestore RSVP change into the local table: ADDED and MODIFIED save the parsed RSVP,
 * and REMOVED deletes it.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentChange

internal suspend fun EventService.handleRsvpChange(change: DocumentChange) {
    // When getAsEventRsvp returns null, the change is ignored.
    EventService.getAsEventRsvp(change.document)?.also { rsvp ->
        when (change.type) {
            DocumentChange.Type.ADDED -> dbManager.database.eventRsvpDao().save(rsvp)
            DocumentChange.Type.MODIFIED -> dbManager.database.eventRsvpDao().save(rsvp)
            DocumentChange.Type.REMOVED -> dbManager.database.eventRsvpDao().delete(rsvp)
        }
    }
}

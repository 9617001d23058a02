/*
 * Handles one change from a user's personal event listener. It builds the event with that user's
 * reminder offset and gives it a single YES RSVP from that user. It then saves or deletes the
 * event according to the change type.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentChange
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.EventRsvp

internal suspend fun EventService.receiveEventsPersonal(change: DocumentChange, userId: Uuid) {
    // Local writes not yet on the server are skipped, except removals
    if (change.document.metadata.hasPendingWrites() && change.type != DocumentChange.Type.REMOVED) {
        return
    }
    val eventId = Uuid(change.document.id)
    val reminderOffset = reminderOffsetGet(eventId, userId)
    change.document.data.toEventPlus(eventId, reminderOffset)?.apply {
        rsvps = listOf(EventRsvp(eventId = event.id, userId = userId, status = RsvpStatus.YES))

        saveOrDelete(this, change.type)
    }
}

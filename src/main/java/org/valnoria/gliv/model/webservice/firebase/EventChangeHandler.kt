/*
 * Applies one Firestore event change to local storage. Snapshots with pending local writes are
 * skipped. The event is then re-read by id, and the result is either deleted locally or passed,
 * with its RSVPs, to saveOrDelete.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentChange
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.Uuid

internal suspend fun EventService.handleEventChange(
    change: DocumentChange,
    circleSummaries: List<CircleSummary>
) {
    if (change.document.metadata.hasPendingWrites()) {
        return
    }

    val eventId = Uuid(change.document.id)
    val eventPlus = eventPlusGet(eventId)

    if (eventPlus == null) {
        eventDeleteLocal(eventId)
    } else {
        rsvpsAdd(eventPlus, circleSummaries)

        val eventOwnerId = eventPlus.event.ownerId ?: MISSING_UUID
        val accountId = firebaseManager.getAccountUserId()

        val currentUserIsOwner = accountId == eventOwnerId

        // The owner always gets MODIFIED. Otherwise an empty, non-null circle list yields REMOVED,
        // and a null list still yields MODIFIED.
        val action = when {

            currentUserIsOwner -> DocumentChange.Type.MODIFIED

            eventPlus.circles != null && eventPlus.circles.isEmpty() -> DocumentChange.Type.REMOVED

            else -> DocumentChange.Type.MODIFIED
        }

        saveOrDelete(eventPlus, action)
    }
}

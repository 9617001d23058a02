/*
 * Rebuilds listeners from a user document by gathering circle summaries from household profiles
 * and joined circles. Under the lock, it adds an RSVP listener for each household member plus the
 * account user, and an event listener for each circle. It then removes listeners no longer in
 * those lists.
 */
package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentSnapshot
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.Uuid

internal suspend fun EventService.receiveEventsShared(document: DocumentSnapshot) {
    val householdCircleSummaries = with(circleService) { document.householdProfiles() }
        .flatMap { circleService.circleSummaries(Uuid(it.userId)) }
    val userIds =
        householdCircleSummaries.mapNotNull { it.memberId }
            .distinct()
    val allCircleSummaries =
        householdCircleSummaries + with(CircleService) { document.circleSummaries(MemberStatus.JOINED) }
    val circleIds = allCircleSummaries.map { it.id }.distinct()
    val limitTimestamp = eventExpirationDays()

    // Creation and removal run under the lock so that concurrent calls cannot interleave their
    // changes to the listener collections.
    synchronized(lock) {
        val accountUserId = firebaseManager.accountUserId
        val allUserIds: List<Uuid> = accountUserId?.let { userIds + it } ?: userIds

        allUserIds.forEach { userId ->
            createRsvpListener(userId)
        }
        removeUnusedListeners(rsvpListeners, allUserIds)

        circleIds.forEach { circleId ->
            createEventListener(circleId, limitTimestamp, allCircleSummaries)
        }
        removeUnusedListeners(eventsListeners, circleIds)
    }
}

/*
 * Unlinks every event from the left circle, then deletes locally those that have no circle links
 * left and are not owned by the account user.
 */
package org.valnoria.gliv.model.repository

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.event.Event

internal suspend fun EventRepo.circleLeave(database: UserDatabase, circleId: Uuid) {
    val removedEvents = database.eventCircleDao().findByCircle(circleId)
        .flatMap { eventCircle ->
            database.eventCircleDao().delete(eventCircle)
            // Links whose event row is missing add nothing. An event listed once per link is
            // filtered once after distinct.
            database.eventDao().find(eventCircle.eventId)?.let { listOf(it) } ?: emptyList()
        }

    // delete event if no more circles
    removedEvents.distinct().filter {
        val remainingCircles = database.eventCircleDao().findByEvent(it.id)

        it.ownerId != userManager.getAccountUserId() && remainingCircles.isEmpty()
    }.forEach {
        eventService.eventDeleteLocal(it.id)
    }
}

/*
 * Removes an event from the local user database together with its links and RSVPs, all keyed by
 * the event id.
 */
package org.valnoria.gliv.model.ws.firebase

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.UserDatabase

internal suspend fun deleteEventLocal(database: UserDatabase, eventId: Uuid) {
    database.eventDao.deleteById(eventId)
    database.eventLinkDao.deleteByEvent(eventId)
    database.eventRsvpDao.deleteByEvent(eventId)
}

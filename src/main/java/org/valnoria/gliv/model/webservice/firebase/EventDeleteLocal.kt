/*
 * Removes an event and its circle, link and RSVP rows from the user database, with one DAO call
 * per table.
 */
package org.valnoria.gliv.model.webservice.firebase

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.UserDatabase

internal suspend fun UserDatabase.deleteEventRecords(eventId: Uuid) {
    eventDao().deleteById(eventId)
    eventCircleDao().deleteByEvent(eventId)
    eventLinkDao().deleteByEvent(eventId)
    eventRsvpDao().deleteByEvent(eventId)
}

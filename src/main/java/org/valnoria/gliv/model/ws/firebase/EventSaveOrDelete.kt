/*
 * Stores one event in the local user database and replaces every link, circle and RSVP kept for
 * its id with the lists it carries.
 */
package org.valnoria.gliv.model.ws.firebase

import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.db.user.UserDatabase

internal suspend fun saveOrDeleteEvent(database: UserDatabase, eventPlus: EventPlus) {

    database.eventDao.save(eventPlus.event)

    // Each child table is cleared before saving, so children no longer on the event are dropped,
    // and a null list leaves none.
    database.eventLinkDao.deleteByEvent(eventPlus.event.id)
    eventPlus.links?.forEach { database.eventLinkDao.save(it) }

    database.eventCircleDao.deleteByEvent(eventPlus.event.id)
    eventPlus.circles?.forEach { database.eventCircleDao.save(it) }

    database.eventRsvpDao.deleteByEvent(eventPlus.event.id)
    eventPlus.rsvps?.forEach { database.eventRsvpDao.save(it) }
}

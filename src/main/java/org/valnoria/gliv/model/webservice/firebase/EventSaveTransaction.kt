/*
 * Stores an EventPlus in the user database as a suspend function object: it saves the event row,
 * then clears each child table for that event id and refills it from the matching list.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.db.user.UserDatabase

class EventSaveTransaction(private val eventPlus: EventPlus) : suspend (UserDatabase) -> Unit {

    override suspend operator fun invoke(database: UserDatabase) {
        with(database) {
            eventDao().save(eventPlus.event)

            // Clearing first drops any stored row missing from the new list, and a null list
            // leaves no rows of that kind.
            eventLinkDao().deleteByEvent(eventPlus.event.id)
            eventPlus.links?.forEach { link ->
                eventLinkDao().save(link)
            }

            eventCircleDao().deleteByEvent(eventPlus.event.id)
            eventPlus.circles?.forEach { ec ->
                eventCircleDao().save(ec)
            }

            eventRsvpDao().deleteByEvent(eventPlus.event.id)
            eventPlus.rsvps?.forEach { rsvp ->
                eventRsvpDao().save(rsvp)
            }

            Logger.d("Saved $eventPlus")
        }
    }
}

/*
 * Declares the event operations the app layer depends on. Suspend methods return one result, Flow
 * methods stream values that can change over time, and Job-returning methods start work the caller
 * may join or ignore. Each method takes its event or user Uuid directly, so no call order is
 * required.
 */
package org.valnoria.gliv.model.api

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.event.EventCircle
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.model.db.user.event.EventRsvp

interface EventApi {
    suspend fun eventSet(eventPlus: EventPlus)
    fun eventDelete(eventId: Uuid): Job
    suspend fun eventGet(eventId: Uuid): Event?
    fun eventFlow(eventId: Uuid): Flow<Event?>
    fun upcomingEventsFlow(): Flow<List<Event>>
    suspend fun countEvents(): Int
    suspend fun rsvpSet(eventId: Uuid, rsvpStatus: RsvpStatus)
    /**
     * userId defaults to null, so callers may omit it when asking for an RSVP.
     */
    suspend fun rsvpGet(eventId: Uuid, userId: Uuid? = null): EventRsvp?
    suspend fun invitesGet(eventId: Uuid): List<EventCircle>
    fun rsvpsFlow(eventId: Uuid): Flow<Collection<EventRsvp>>
    fun rsvpsByUserFlow(userId: Uuid): Flow<List<EventRsvp>>
    suspend fun rsvpsGetLocal(eventId: Uuid): List<EventRsvp>
    suspend fun linksGet(eventId: Uuid): List<EventLink>
    fun reminderOffsetSet(eventId: Uuid, offset: Int): Job
    val eventsSeenFlow: Flow<Set<Uuid>>
    fun eventsBadgeClear(eventIds: Collection<Uuid>): Job
}

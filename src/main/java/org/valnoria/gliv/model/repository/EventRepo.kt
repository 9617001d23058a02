package org.valnoria.gliv.model.repository

import com.google.firebase.Timestamp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import org.valnoria.gliv.model.data.EventPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.event.EventRsvp

class EventRepo {
    /**
     * Links and circles are reconciled before the event row is saved, so the event is written
     * last; a null links or circles list is treated as empty.
     */
    private suspend fun UserDatabase.eventSetBody(eventId: Uuid, plus: EventPlus, circlesToInvite: ArrayList<String>, postsToUpdate: ArrayList<String>) {
        val setLinks = eventLinkDao().findByEvent(eventId)
        updateLinks(setLinks, plus.links ?: listOf())
        val setCircles = dbManager.getDatabase().eventCircleDao().findByEvent(eventId)
        updateInvites(setCircles, plus.circles ?: listOf(), circlesToInvite, postsToUpdate)
        dbManager.getDatabase().eventDao().save(plus.event)
    }
    private fun Flow<List<EventRsvp>>.rsvpFlow(id: Uuid?): Flow<EventRsvp?> {
        // Emits the first RSVP whose userId equals id, or null when none matches; a null id
        // matches only RSVPs with a null userId.
        return map { it.find { it.userId == id } }
    }
    // A missing timestamp falls back to the epoch
    private fun Flow<Timestamp?>.withEpochDefault(): Flow<Timestamp> {
        return map { it ?: EPOCH }
    }
}

/*
 * Forwards the user's RSVPs from the event API, or a single empty list that then completes when
 * there is no user id.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.valnoria.gliv.model.db.user.event.EventRsvp

import org.valnoria.gliv.model.data.Uuid

internal suspend inline fun FlowCollector<List<EventRsvp>>.emitRsvpsByUser(
    uuid: Uuid?,
    model: EventsViewModel,
) {
    emitAll(uuid?.let { model.eventApi.rsvpsByUserFlow(it) } ?: flowOf(emptyList()))
}

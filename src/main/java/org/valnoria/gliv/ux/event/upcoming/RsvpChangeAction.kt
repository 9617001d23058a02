/*
 * Adapts a two-argument function type so an RSVP choice reaches eventApi.rsvpSet.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.launch

import org.valnoria.gliv.model.data.RsvpStatus

internal class RsvpChangeAction(
    private val receiver: EventsViewModel,
) : (EventItem, RsvpStatus) -> Unit {

    override fun invoke(eventItem: EventItem, rsvpStatus: RsvpStatus) {
        // Runs on appScope, so invoke returns at once without waiting for rsvpSet to finish.
        receiver.appScope.launch {
            receiver.eventApi.rsvpSet(eventItem.event.id, rsvpStatus, null)
        }
    }
}

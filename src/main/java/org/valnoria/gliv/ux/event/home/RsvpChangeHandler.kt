/*
 * Forwards an event and the chosen RsvpStatus to EventsViewModel.onRsvpChange. It holds no state
 * of its own and does no checking.
 */
package org.valnoria.gliv.ux.event.home

import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.ux.event.upcoming.EventItem
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel

class RsvpChangeHandler(private val receiver: EventsViewModel) : (EventItem, RsvpStatus) -> Unit {
    override fun invoke(eventItem: EventItem, rsvpStatus: RsvpStatus) {
        receiver.onRsvpChange(eventItem, rsvpStatus)
    }
}

/*
 * Forwards an RSVP status, which may be null, to state.onSetRsvpStatus, which is read from state
 * on every call.
 */
package org.valnoria.gliv.ux.event.detail

import org.valnoria.gliv.model.data.RsvpStatus

class SetRsvpStatusAction(state: EventDetailState) : Function1<RsvpStatus?, Unit> {
    val state: EventDetailState = state

    override fun invoke(status: RsvpStatus?) {
        state.onSetRsvpStatus.invoke(status)
    }
}

/*
 * Adapts a status-only callback to onRsvpChange by casting the argument to RsvpStatus and pairing
 * it with the fixed eventItem.
 */
package org.valnoria.gliv.ux.event.upcoming

import org.valnoria.gliv.model.data.RsvpStatus

class EventCardRsvpChangeAction(
    val onRsvpChange: Function2<EventItem, RsvpStatus, Any?>,
    val eventItem: EventItem,
) : Function1<Any?, Any?> {

    override fun invoke(statusArg: Any?): Any? {
        val status = statusArg as RsvpStatus
        onRsvpChange.invoke(eventItem, status)
        return Unit
    }
}

/*
 * Bundles an Event with its related RSVPs, circles and links.
 */
package org.valnoria.gliv.model.data

import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.event.EventCircle
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.model.db.user.event.EventRsvp

data class EventPlus(
    val event: Event,
) {
    /**
     * These are declared in the body, so equals, hashCode and copy ignore them, and reading one
     * before it is assigned throws.
     */
    lateinit var rsvps: List<EventRsvp>
    lateinit var circles: List<EventCircle>
    lateinit var links: List<EventLink>
}

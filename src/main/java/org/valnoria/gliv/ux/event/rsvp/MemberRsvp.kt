/*
 * Pairs one circle member with that member's RSVP status in one value.
 */
package org.valnoria.gliv.ux.event.rsvp

import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.RsvpStatus

data class MemberRsvp(
    val rsvp: RsvpStatus,
    val member: Circle.Member,
)

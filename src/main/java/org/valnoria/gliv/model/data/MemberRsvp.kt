/*
 * One member's RSVP state: user id, optional preferred name, and renditions.
 */
package org.valnoria.gliv.model.data

data class MemberRsvp(
    val userId: Uuid,
    val preferredName: String?,
    val rsvpStatus: RsvpStatus,
    val renditions: String?,
)

/*
 * A single row of an RSVP list, tagged HEADER or MEMBER, whose other fields are optional and
 * default to null.
 */
package org.valnoria.gliv.ux.event.rsvp

import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.RsvpStatus

data class RsvpItem(
    val type: Type,
    val rsvp: RsvpStatus? = null,
    val member: Circle.Member? = null,
    val sectionCount: Int? = null,
) {
    enum class Type {
        HEADER,
        MEMBER
    }
}

/*
 * List entry that pairs an event with an optional RsvpStatus (null by default) and two boolean
 * flags, both false by default.
 */
package org.valnoria.gliv.ux.event.upcoming

import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.db.user.event.Event

data class EventItem(val event: Event, val myRsvp: RsvpStatus? = null, val showBadge: Boolean = false, val isChilds: Boolean = false) : EventListItem()

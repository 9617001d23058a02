package org.valnoria.gliv.ux.event.home

/**
 * The panel the events home shows beside its list for the selected event: its detail or its RSVPs.
 */
enum class EventsDetail {
    Detail,
    Rsvps,
}

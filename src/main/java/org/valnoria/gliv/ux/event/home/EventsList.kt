package org.valnoria.gliv.ux.event.home

/**
 * The list the events home shows: the upcoming panel or all activities.
 */
enum class EventsList {
    Upcoming,
    All,
}

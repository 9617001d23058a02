package org.valnoria.gliv.ux.event.upcoming

/**
 * An entry in the upcoming events list: either a header or an event.
 */
sealed class EventListItem

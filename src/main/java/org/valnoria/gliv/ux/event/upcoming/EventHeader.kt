/*
 * Header entry for the upcoming list, holding only its text, which is empty by default.
 */
package org.valnoria.gliv.ux.event.upcoming

data class EventHeader(
    val header: String = "",
) : EventListItem()

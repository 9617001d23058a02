/*
 * Switches the panels to the All events list and clears any selected event id.
 */
package org.valnoria.gliv.ux.event.home

import androidx.compose.runtime.MutableState

class ShowAllEventsAction(private val state: MutableState<EventPanelsState>) : () -> Unit {
    override fun invoke() {
        state.value = state.value.copy(eventId = null, eventsList = EventsList.All)
    }
}

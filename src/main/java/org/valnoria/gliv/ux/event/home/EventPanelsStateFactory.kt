/*
 * Creates the initial mutable panel state from the route that opened the event home screen.
 */
package org.valnoria.gliv.ux.event.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class EventPanelsStateFactory(private val route: EventHomeRoute) : () -> MutableState<EventPanelsState> {
    /**
     * A null route list falls back to Upcoming, and scrollToRsvps keeps its default of false.
     */
    override fun invoke() = mutableStateOf(
        EventPanelsState(
            eventId = route.eventId,
            eventsDetail = route.eventsDetail,
            eventsList = route.eventsList ?: EventsList.Upcoming
        )
    )
}

/*
 * Opens an event's detail panel by writing its id and the Detail mode into the shared state.
 * scrollToRsvps is passed through, and the current list choice is kept.
 */
package org.valnoria.gliv.ux.event.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ux.event.upcoming.EventItem

class ScrollToRsvpsAction(private val state: MutableState<EventPanelsState>) : (EventItem, Boolean) -> Unit {
        override fun invoke(eventItem: EventItem, scrollToRsvps: Boolean) {
            state.value = state.value.copy(eventId = eventItem.event.id, eventsDetail = EventsDetail.Detail, scrollToRsvps = scrollToRsvps)
        }
    }

/*
 * Emits one DraggableEventCard per event in list order, each 5dp below the previous, and forwards
 * the three callbacks unchanged.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid

class EventListItems(
    private val events: List<EventItem>,
    private val selectedEventId: Uuid?,
    private val onRsvpChange: (event: EventItem, status: RsvpStatus) -> Unit,
    private val onClick: (eventItem: EventItem) -> Unit,
    private val onCalenderAdd: (item: EventItem) -> Unit,
) {
    @Composable
    fun EventListItems() {
        // The cards are emitted without their own container, so the caller's layout places them;
        // an empty list emits nothing, and every card whose id matches selectedEventId is marked
        // selected.
        events.forEach { item ->
            DraggableEventCard(
                item = item,
                selected = item.event.id == selectedEventId,
                modifier = Modifier.padding(top = 5.dp),
                onRsvpChange = onRsvpChange,
                onClick = onClick,
                onCalenderAdd = onCalenderAdd
            )
        }
    }
}

/*
 * Composable lambda that renders EventsPanel for the stored EventsState and modifier. RSVP status
 * changes are routed to onChangeRsvpStatus. The Composer and change-flag arguments are not used.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class EventsPanelScreen(
    private val state: EventsState,
    private val modifier: Modifier,
    private val onChangeRsvpStatus: (EventRsvpStatusChange) -> Unit,
): @Composable (Composer?, Int) -> Unit {
    @Composable override fun invoke(p1: Composer?, p2: Int) {
        EventsPanel(
            eventsState = state,
            modifier = modifier,
            onChangeRsvpStatus = onChangeRsvpStatus
        )
    }
}

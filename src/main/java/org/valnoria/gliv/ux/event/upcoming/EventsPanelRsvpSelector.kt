/*
 * Composable lambda that renders RsvpSelector with the stored status, modifier and update
 * callback. The callback receives whatever RsvpStatus the selector reports. The Composer and
 * change-flag arguments are unused.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.RsvpStatus

class EventsPanelRsvpSelector(
    private val status: RsvpStatus,
    private val modifier: Modifier,
    private val updateRsvp: (RsvpStatus) -> Unit,
): @Composable (Composer?, Int) -> Unit {
    @Composable override fun invoke(p1: Composer?, p2: Int) {
        RsvpSelector(
            rsvpStatus = status,
            modifier = modifier,
            updateRsvp = updateRsvp,
        )
    }
}

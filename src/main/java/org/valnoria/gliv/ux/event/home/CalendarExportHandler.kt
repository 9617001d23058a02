/*
 * Passes a tapped EventItem straight to EventsViewModel.onCalendarExport, so the export action can
 * be handed around as a value.
 */
package org.valnoria.gliv.ux.event.home

import org.valnoria.gliv.ux.event.upcoming.EventItem
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel

class CalendarExportHandler(private val receiver: EventsViewModel) : (EventItem) -> Unit {
    override fun invoke(eventItem: EventItem) {
        receiver.onCalendarExport(eventItem)
    }
}

/*
 * Adapts a one-argument function type so calendar export requests go to
 * EventsViewModel.onCalendarExport.
 */
package org.valnoria.gliv.ux.event.upcoming

internal class CalendarExportAction(
    private val receiver: EventsViewModel,
) : (EventItem) -> Unit {

    override fun invoke(eventItem: EventItem) {
        receiver.onCalendarExport(eventItem)
    }
}

/*
 * Click handler that reports the captured event item to onEventSelected, always passing true as
 * the second argument.
 */
package org.valnoria.gliv.ux.event.upcoming

class EventsPanelKtEventCard1ExternalSyntheticLambda0(
    val onEventSelected: EventsViewModelExternalSyntheticLambda3,
    val eventItem: EventItem,
) : Function0<Any?> {

    override fun invoke(): Any? {
        onEventSelected.invoke(eventItem, true)
        return Unit
    }
}

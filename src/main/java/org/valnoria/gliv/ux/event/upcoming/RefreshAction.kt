/*
 * Adapts a no-argument function type to refresh the view model's updateFlow.
 */
package org.valnoria.gliv.ux.event.upcoming

internal class RefreshAction(
    private val receiver: EventsViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.updateFlow.refresh()
    }
}

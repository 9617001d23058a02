/*
 * Create-button click handler that forwards directly to the events view model.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.ux.event.upcoming.EventsViewModel

private class CirclesPanelCreateClick(
    private val viewModel: EventsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onCreateClick()
    }
}

/*
 * Handles a tab choice by calling onLeave on the events view model before storing the new tab in
 * shared state.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ux.event.upcoming.EventsViewModel

private class TabSelectedHandler(
    private val eventsViewModel: EventsViewModel,
    private val selectedTab: MutableState<CircleTab>,
) : (CircleTab) -> Unit {
    override fun invoke(it: CircleTab) {
        eventsViewModel.onLeave()
        selectedTab.value = it
    }


}

/*
 * Selects the thought that owns a tapped upcoming item's occurrence; an item with no occurrence
 * passes null, the same call the clearing action uses.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ux.goal.upcoming.UpcomingItem

private class OccurrenceThoughtSelector(
    private val state: MutableState<ThoughtPanelsState>,
) : (UpcomingItem) -> Unit {
    override fun invoke(upcomingItem: UpcomingItem) {
        state.value = state.value.selectThought(upcomingItem.occurrence?.parentId)
    }
}

/*
 * Selects the parent of an upcoming item's occurrence; when the item has no occurrence,
 * selectThought gets null and its result still replaces the state.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ux.goal.upcoming.UpcomingItem

private class UpcomingItemSelector(
    private val state: MutableState<ThoughtPanelsState>,
) : (UpcomingItem) -> Unit {
    override fun invoke(upcomingItem: UpcomingItem) {
        state.value = state.value.selectThought(upcomingItem.occurrence?.parentId)
    }
}

/*
 * Collects the thought home screen's panel layout, held in a Compose MutableState, along with the
 * per-pane states and callbacks; the detail and list states may be absent. A private helper clears
 * the badge of the selected thought through the model's app scope.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.thought.detail.ThoughtDetailState
import org.valnoria.gliv.ux.thought.list.ThoughtListState
import org.valnoria.gliv.ux.thought.main.ThoughtMainState
import org.valnoria.gliv.ux.thought.reminder.ReminderListState
import kotlinx.coroutines.launch

data class ThoughtHomeState(
    val isSmallAndFocused: Boolean,
    val panelsState: MutableState<ThoughtPanelsState>,
    val reminderListState: ReminderListState,
    val thoughtDetailState: ThoughtDetailState?,
    val thoughtListState: ThoughtListState?,
    val thoughtMainState: ThoughtMainState,
    val onFirstItem: (Uuid?) -> Unit,
    val onSearch: () -> Unit,
    val onCollectionSearch: () -> Unit,
) {
    /**
     * Reads panelsState on every access, so callers always see the current value.
     */
    val state: ThoughtPanelsState
        get() = panelsState.value
}

private suspend fun markSeenIfSelected(
    state: MutableState<ThoughtPanelsState>,
    model: ThoughtHomeViewModel,
) {
    // Does nothing when no thought is selected.
    state.value.thoughtId?.also { thoughtId ->
        model.appScope.launch {
            // This is launched on appScope rather than awaited, so the function returns without
            // waiting for the clear.
            model.noteApi.thoughtsBadgeClear(thoughtId)
        }
    }
}

package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

private suspend fun markSeenIfSelected(
    state: MutableState<ThoughtPanelsState>,
    model: ThoughtHomeViewModel,
) {
    // Clears the badge on appScope so the call outlives the screen; nothing happens without a
    // selection.
    state.value.thoughtId?.also { thoughtId ->
        model.appScope.launch {
            model.noteApi.thoughtsBadgeClear(thoughtId)
        }
    }
}

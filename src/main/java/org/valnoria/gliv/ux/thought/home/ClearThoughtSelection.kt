/*
 * Clears the thought selection by writing the result of selectThought(null) back into the shared
 * panel state.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState

private class ClearThoughtSelection(
    private val state: MutableState<ThoughtPanelsState>,
) : () -> Unit {
    override fun invoke() {
        state.value = state.value.selectThought(null)
    }
}

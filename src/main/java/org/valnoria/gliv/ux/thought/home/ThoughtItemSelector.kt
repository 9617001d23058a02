/*
 * Selects the thought behind a tapped list item, taking the id from its thought's note and writing
 * the new selection into the panel state.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ux.thought.main.ThoughtItem

private class ThoughtItemSelector(
    private val state: MutableState<ThoughtPanelsState>,
) : (ThoughtItem) -> Unit {
    override fun invoke(thoughtItem: ThoughtItem) {
        state.value = state.value.selectThought(thoughtItem.thought.note.id)
    }
}

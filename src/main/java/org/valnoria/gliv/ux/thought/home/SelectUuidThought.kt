/*
 * Selects a thought by unwrapping the Uuid's uuid field, but only while thoughtId is null, so an
 * existing selection is never replaced here.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.Uuid

private class SelectUuidThought(
    private val state: MutableState<ThoughtPanelsState>,
) : (Uuid?) -> Unit {
    override fun invoke(parentId: Uuid?) {
        val id = parentId?.uuid
        if (state.value.thoughtId == null) {
            state.value = state.value.selectThought(id)
        }
    }
}

/*
 * Opens the tag list on a new panel state that stores the unwrapped id as thoughtId and the title
 * as name; a null id leaves thoughtId null.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.Uuid

private class TagListSelector(
    private val state: MutableState<ThoughtPanelsState>,
) : (Uuid?, String) -> Unit {
    override fun invoke(id: Uuid?, title: String) {
        state.value = ThoughtPanelsState(
            thoughtId = id?.uuid,
            name = title,
            thoughtList = ThoughtList.TagList,
        )
    }
}

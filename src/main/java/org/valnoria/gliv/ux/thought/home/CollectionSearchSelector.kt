/*
 * Switches the shown list to collection search; copy keeps every other panel state field, such as
 * the selected thought.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState

private class CollectionSearchSelector(
    private val state: MutableState<ThoughtPanelsState>,
) : () -> Unit {
    override fun invoke() {
        state.value = state.value.copy(thoughtList = ThoughtList.CollectionSearch)
    }
}

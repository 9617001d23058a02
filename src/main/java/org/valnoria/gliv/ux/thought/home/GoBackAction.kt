/*
 * Replaces the panel state with its goBack result, passing the goBackToList flag fixed when this
 * action was built.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState

private class GoBackAction(
    private val state: MutableState<ThoughtPanelsState>,
    private val goBackToList: Boolean,
) : () -> Unit {
    override fun invoke() {
        state.value = state.value.goBack(goBackToList)
    }
}

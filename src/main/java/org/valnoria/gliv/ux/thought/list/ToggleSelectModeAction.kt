/*
 * When invoked, leaves selection mode if selecting is true.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.MutableState

class ToggleSelectModeAction(private val state: ThoughtListState, private val selecting: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        if (selecting.value) {
            state.onSelectState(false)
        } else {
            // Otherwise the search query is cleared first, and then the state's optional onBack is
            // called if it is set.
            state.onSearch("", true)
            state.onBack?.invoke()
        }
    }
}

/*
 * Resets the search in three steps: it sends an empty query to onSearch, replaces the panel state
 * with clearCircle for the window size, and then calls onBack if it is present.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.ui.compose.WindowSize

private class SearchClearedAction(private val state: CircleHomeState, private val size: WindowSize) : () -> Unit {
    override fun invoke() {
        state.circleList.onSearch.invoke("")
        state.panelState.value = state.state.clearCircle(size)
        state.circleList.onBack?.invoke()
    }
}

/*
 * On every query change, first replaces the panel state with clearCircle for the captured window
 * size, then forwards the new text to onSearch.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.ui.compose.WindowSize

private class SearchQueryChangedAction(private val state: CircleHomeState, private val size: WindowSize) : (String) -> Unit {
    override fun invoke(query: String) {
        state.panelState.value = state.state.clearCircle(size)
        state.circleList.onSearch.invoke(query)
    }
}

/*
 * Replaces the panel state with the result of clearCircle, computed for the window size captured
 * here.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.ui.compose.WindowSize

private class ClearCircleAction(private val state: CircleHomeState, private val size: WindowSize) : () -> Unit {
    override fun invoke() {
        state.panelState.value = state.state.clearCircle(size)
    }
}

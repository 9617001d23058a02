/*
 * Replaces the panel state with the result of clearCircle, passing the captured window size as the
 * named windowSize argument.
 */
package org.valnoria.gliv.ux.circle.home

import org.valnoria.gliv.ui.compose.WindowSize

private class ClearCircleBackAction(private val state: CircleHomeState, private val size: WindowSize) : () -> Unit {
    override fun invoke() {
        state.panelState.value = state.state.clearCircle(windowSize = size)
    }
}

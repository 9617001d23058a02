package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ui.compose.WindowSize

internal class ClearCircleAction(private val windowSize: WindowSize, private val state: MutableState<CirclePanelsState>) : () -> Unit {
    override fun invoke() {
        // Clearing depends on window size, so the same tap may leave different panels visible.
        state.value = state.value.clearCircle(windowSize)
    }
}

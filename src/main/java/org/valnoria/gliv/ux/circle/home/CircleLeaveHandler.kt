/*
 * Handles leaving a circle: the view model is told first, then the shared panel state drops its
 * selected circle, with clearing that depends on the window size.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.compose.WindowSize

internal class CircleLeaveHandler(private val model: CircleHomeViewModel, private val windowSize: WindowSize, private val state: MutableState<CirclePanelsState>) : (Uuid) -> Unit {
    override fun invoke(id: Uuid) {
        model.onCircleLeave(id)
        state.value = state.value.clearCircle(windowSize)
    }
}

/*
 * Offset provider that turns the draggable state's safe offset into a horizontal IntOffset, with y
 * fixed at 0 and density ignored. The x value is rounded to the nearest pixel, so 12.6 becomes 13.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import org.valnoria.gliv.ui.ext.getSafeOffset
import kotlin.math.roundToInt

internal class EventsPanelSwipeOffset(private val state: AnchoredDraggableState<CoverState>): (Density) -> IntOffset {
    override fun invoke(it: Density) = IntOffset(state.getSafeOffset().roundToInt(), 0)
}

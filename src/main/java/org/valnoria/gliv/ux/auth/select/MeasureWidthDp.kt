package org.valnoria.gliv.ux.auth.select

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Stores the measured width of the laid-out element, converted to Dp
class MeasureWidthDp(
    val density: Density,
    val widthState: MutableState<Dp>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // The width is in pixels. With density 2.0, a width of 360 px stores 180.dp.
        val width = coordinates.size.width
        val dp = with(density) { width.toDp() }
        // Writing the state triggers recomposition of any reader when the width changes.
        widthState.value = dp
    }
}

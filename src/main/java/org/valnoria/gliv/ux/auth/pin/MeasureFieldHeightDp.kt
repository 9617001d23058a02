/*
 * Layout callback that stores a node's measured height in a Compose state, converted from pixels
 * to Dp with the given density.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class MeasureFieldHeightDp(private val density: Density, private val heightDp: MutableState<Dp>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // For example, a height of 300 px at density 2.0 gives 150.dp.
        heightDp.value = with(density) { coordinates.size.height.toDp() }
    }
}

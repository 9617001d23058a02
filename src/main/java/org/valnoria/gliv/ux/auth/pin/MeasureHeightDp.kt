/*
 * Layout callback that writes the measured pixel height into the given state after dividing it by
 * the density's scale into Dp; for example, 90 px at density 3.0 stores 30.dp.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class MeasureHeightDp(private val density: Density, private val heightDp: MutableState<Dp>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        heightDp.value = with(density) { coordinates.size.height.toDp() }
    }
}

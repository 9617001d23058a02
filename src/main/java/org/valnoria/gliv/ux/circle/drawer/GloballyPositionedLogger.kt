/*
 * Logs the measured size of a layout at verbose level each time it is globally positioned.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.ui.layout.LayoutCoordinates
import co.touchlab.kermit.Logger

private class GloballyPositionedLogger : (LayoutCoordinates) -> Unit {
    private val tag = "tdh"

    override fun invoke(coordinates: LayoutCoordinates) {
        // Kermit builds the message lambda only when verbose logging is enabled.
        Logger.v(tag = tag) { "onGloballyPositioned: ${coordinates.size}" }
    }
}

/*
 * Holds the observable pan offset, zoom scale (starting at 1) and bounds, so Compose readers
 * recompose when they change. aspectRatio is fixed when the object is created.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

class PanZoomState(val aspectRatio: Float = 1f) {
    var offset by mutableStateOf(Offset.Zero)
    var scale by mutableFloatStateOf(1f)
    var bounds by mutableStateOf(Rect.Zero)
}

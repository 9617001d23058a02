/*
 * Lays out the crop screen body inside a BoxWithConstraints. On every composition it records the
 * available maximum size in state.visibleSize. When a photo is present, it stacks the pan-zoom
 * image and the crop overlay over the full area. Panning and zooming are enabled only in PanZoom
 * mode.
 */
package org.valnoria.gliv.ux.media.image.crop

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import org.valnoria.gliv.ui.compose.ImageWithPanZoom

internal class PhotoCropContent(
    private val state: ImageCropState,
    private val photo: Bitmap?,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // This runs even when photo is null, so visibleSize always follows the latest constraints.
        state.visibleSize = IntSize(scope.constraints.maxWidth, scope.constraints.maxHeight)

        photo?.also {
            ImageWithPanZoom(
                imageData = it,
                modifier = Modifier.fillMaxSize(),
                enabled = state.mode == PhotoMode.PanZoom,
                state = state.panZoomState
            )
            // The overlay is emitted after the image, so it is drawn on top of it.
            CropOverlay(state, modifier = Modifier.fillMaxSize())
        }
    }
}

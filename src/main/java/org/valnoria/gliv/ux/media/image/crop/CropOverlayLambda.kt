/*
 * Composable function object that renders CropOverlay for the given crop state and modifier when
 * invoked.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CropOverlayLambda(private val state: ImageCropState, private val modifier: Modifier): @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        CropOverlay(state, modifier)
    }
}

/*
 * Composable function object that shows ImageCropScreen for the stored crop state.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.runtime.Composable

class ImageCropScreenLambda(private val state: ImageCropState): @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        ImageCropScreen(state)
    }
}

/*
 * Composable function object that shows ImageCropScreen built from a crop shape and view model.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.runtime.Composable

class ImageCropScreenWithShapeLambda(private val shape: CropShape, private val model: ImageCropViewModel): @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        ImageCropScreen(shape, model)
    }
}

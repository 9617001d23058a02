/*
 * Shows the shared image crop screen with a sharp-cornered crop shape, using a Hilt-provided
 * CirclePhotoCropViewModel unless a caller passes one.
 */
package org.valnoria.gliv.ux.circle.crop

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import org.valnoria.gliv.ux.media.image.crop.CropShape
import org.valnoria.gliv.ux.media.image.crop.ImageCropScreen

@Composable
fun CirclePhotoCropScreen(model: CirclePhotoCropViewModel = hiltViewModel()) {
    ImageCropScreen(CropShape.SharpCornered, model)
}

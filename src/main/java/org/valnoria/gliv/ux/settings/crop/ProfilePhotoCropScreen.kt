/*
 * Opens the shared image crop screen with a circular crop shape. It uses a Hilt-provided
 * ProfilePhotoCropViewModel unless the caller passes one in.
 */
package org.valnoria.gliv.ux.settings.crop

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import org.valnoria.gliv.ux.media.image.crop.CropShape
import org.valnoria.gliv.ux.media.image.crop.ImageCropScreen

@Composable
internal fun ProfilePhotoCropScreen(
    model: ProfilePhotoCropViewModel = hiltViewModel(),
) {
    ImageCropScreen(
        cropShape = CropShape.Circular,
        model = model,
    )
}

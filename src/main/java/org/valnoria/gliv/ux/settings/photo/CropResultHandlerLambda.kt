package org.valnoria.gliv.ux.settings.photo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Composable body that installs the crop result handler for the view model.
 */
internal class CropResultHandlerLambda(private val model: ProfilePhotoViewModel) : Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        CropResultHandler(model = model)
    }
}

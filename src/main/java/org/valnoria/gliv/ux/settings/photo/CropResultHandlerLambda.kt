/*
 * Wraps the view model in a composable lambda that renders CropResultHandler for it.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.runtime.Composable

internal class CropResultHandlerLambda(private val model: ProfilePhotoViewModel) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        CropResultHandler(model = model)
    }
}

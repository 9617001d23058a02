/*
 * Shows the shared crop UI with sharp corners, driven by the edit ViewModel, and hands that
 * ViewModel the previous back-stack entry's saved state so results can flow back.
 */
package org.valnoria.gliv.ux.media.image.edit

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ux.media.image.crop.CropShape
import org.valnoria.gliv.ux.media.image.crop.ImageCropScreen

@Composable
internal fun MediaImageEditScreen(
    model: MediaImageEditViewModel = hiltViewModel(),
) {
    val navigator = LocalNavigator.current

    ImageCropScreen(
        cropShape = CropShape.SharpCornered,
        model = model,
    )

    LifecycleResumeEffect(model) {
        // Set again on each resume; stays null without a previous entry, and then commit returns
        // false.
        model.resultSavedStateHandle = navigator?.navController?.previousBackStackEntry?.savedStateHandle

        onPauseOrDispose { }
    }
}

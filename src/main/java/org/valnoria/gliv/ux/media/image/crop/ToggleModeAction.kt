/*
 * Flips the crop state's mode: Crop becomes PanZoom, and any other mode becomes Crop.
 */
package org.valnoria.gliv.ux.media.image.crop

class ToggleModeAction(private val state: ImageCropState): () -> Unit {
    override fun invoke() {
        state.modeState.value = when(state.mode) {
        PhotoMode.Crop -> PhotoMode.PanZoom
        else -> PhotoMode.Crop
    }
    }
}

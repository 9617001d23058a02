/*
 * Composable function object that renders PhotoCropContent with the stored crop state and modifier
 * when invoked.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PhotoCropContentLambda(private val state: ImageCropState, private val modifier: Modifier): @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        PhotoCropContent(state, modifier)
    }
}

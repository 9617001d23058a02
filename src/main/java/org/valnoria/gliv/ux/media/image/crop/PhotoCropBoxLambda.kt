/*
 * Composable function object that renders PhotoCropBox for the stored bitmap, crop state and
 * modifier whenever it is invoked.
 */
package org.valnoria.gliv.ux.media.image.crop

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PhotoCropBoxLambda(private val bitmap: Bitmap, private val state: ImageCropState, private val modifier: Modifier): @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        PhotoCropBox(bitmap, state, modifier)
    }
}

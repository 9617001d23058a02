/*
 * Rotates the view model's current photo by the given degrees and publishes the rotated copy to
 * photoFlow; it does nothing when no photo is loaded.
 */
package org.valnoria.gliv.ux.media.image.crop

import android.graphics.Bitmap
import android.graphics.Matrix

class ImageCropViewModelRotatePhoto(private val viewModel: ImageCropViewModel) : Function1<Int, Unit> {
    override operator fun invoke(degrees: Int) {
        val photo = viewModel.photoFlow.value ?: return
        val originalSrc = photo
        val width = originalSrc.width
        val height = originalSrc.height
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        // The output takes the rotated bounds, so a 90 degree turn makes a 400x300 bitmap 300x400.
        viewModel.photoFlow.value = Bitmap.createBitmap(originalSrc, 0, 0, width, height, matrix, true)
    }
}

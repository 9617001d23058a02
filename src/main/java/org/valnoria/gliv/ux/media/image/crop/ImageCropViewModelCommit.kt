/*
 * Adapts ImageCropViewModel.commit to the suspend (Rect, Rect) -> Boolean callback that
 * ImageCropState takes.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.ui.geometry.Rect

class ImageCropViewModelCommit(private val viewModel: ImageCropViewModel) : suspend (Rect, Rect) -> Boolean {
    override suspend operator fun invoke(srcRect: Rect, cropRect: Rect): Boolean =
      viewModel.commit(srcRect, cropRect)
}

/*
 * Holds the state of an image crop screen: the current mode, the visible viewport size, the crop
 * rectangle, the pan/zoom state, and callbacks supplied by the caller. onCommit turns the
 * viewport, zoom and pan into a source rectangle and passes it, with the crop rectangle, to the
 * commit callback. It reports CropResult.Cropped only when commit returns true.
 */
package org.valnoria.gliv.ux.media.image.crop

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.ui.compose.PanZoomState
import org.valnoria.gliv.ui.ext.plus

data class ImageCropState(
  val cropShape: CropShape,
  val photoFlow: MutableStateFlow<Bitmap?>,
  val rotatePhoto: (degrees: Int) -> Unit,
  private val commit: suspend (Rect, Rect) -> Boolean,
  val returnResult: (CropResult) -> Unit,
) {
  val modeState = mutableStateOf<PhotoMode>(PhotoMode.Crop)
  var mode: PhotoMode
    get() = modeState.value
    set(value) {
      modeState.value = value
    }

  /**
   * Plain var, not Compose state, so it must be set from layout before onCommit; left at zero, the
   * source rectangle shrinks to the offset point.
   */
  var visibleSize: IntSize = IntSize.Zero
  val cropRectState = mutableStateOf(Rect.Zero)

  val panZoomState = PanZoomState()

  suspend fun onCommit(): Boolean {
    val visibleSize = visibleSize
    val offsetX = visibleSize.width / 2f
    val offsetY = visibleSize.height / 2f

    // Visible area scaled by the zoom, moved by the pan offset relative to the centre
    val scale = panZoomState.scale
    // Example: visibleSize 200x100, scale 2 and offset zero give Rect(-200,-100,200,100) moved by
    // (100,50), that is (-100,-50,300,150).
    val srcRect =
      Rect(-offsetX * scale, -offsetY * scale, offsetX * scale, scale * offsetY) +
        (panZoomState.offset + Offset(offsetX, offsetY))
    val returnResult = commit(srcRect, cropRectState.value)
    if (returnResult) {
      this@ImageCropState.returnResult(CropResult.Cropped)
    }
    return returnResult
  }
}

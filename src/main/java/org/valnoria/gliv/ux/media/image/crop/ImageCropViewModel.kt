/*
 * Base view model that holds the photo being edited in a state flow and saves it through PhotoUtil
 * with the source and crop rectangles; subclasses supply the photo id.
 */
package org.valnoria.gliv.ux.media.image.crop

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.value.PhotoId
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.PhotoUtil

abstract class ImageCropViewModel(analytics: Analytics, private val photoUtil: PhotoUtil) :
  BaseViewModel(analytics, "Image Edit") {

  abstract fun getPhotoId(): PhotoId?

  val photoFlow = MutableStateFlow<Bitmap?>(null)

  open suspend fun commit(srcRect: Rect, cropRect: Rect): Boolean {
    // With no photo loaded, nothing is saved and false is returned, so onCommit reports no result.
    val photo = photoFlow.value ?: return false
    val photoId = this.getPhotoId()
    return photoUtil.saveAdjustedPhoto(photo, srcRect, cropRect, photoId)
  }
}

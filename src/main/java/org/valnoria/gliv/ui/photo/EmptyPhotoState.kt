/*
 * A PhotoState backed by an EmptyPhotoModel, whose capture and gallery requests do nothing and
 * which keeps the default isBusy of false.
 */
package org.valnoria.gliv.ui.photo

import androidx.compose.runtime.mutableStateOf

class EmptyPhotoState : PhotoState {
    override val model: PhotoModel = EmptyPhotoModel()
    private val mutablePhotoUpdatedFlow = mutableStateOf(false)

    override fun photoCapture() {
        // Do Nothing
    }

    override fun photoGallery(fromGallery: Boolean) {
        // Do Nothing
    }
}

/*
 * Uploads the selected photo, and a missing file counts as failure without any upload call. It
 * then calls photoCancel and applies the result on the main dispatcher, since commitPhotoResult
 * updates state, shows toasts and pops navigation.
 */
package org.valnoria.gliv.ux.settings.photo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.gliv.model.data.UploadStatus

internal suspend fun ProfilePhotoViewModel.photoCommit(onSuccess: () -> Unit) {
    _uploadStatusFlow.value = UploadStatus.UPLOADING

    val success = photoFileFlow.value?.let { file ->
        userApi.glivService.uploadProfileImage(file)
    } ?: false

    photoCancel()
    withContext(Dispatchers.Main.immediate) {
        commitPhotoResult(success, onSuccess)
    }
}

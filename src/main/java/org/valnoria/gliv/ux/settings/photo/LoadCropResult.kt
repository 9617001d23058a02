/*
 * Suspending pass-through that hands the cancel and update flags to viewModel.load.
 */
package org.valnoria.gliv.ux.settings.photo

internal suspend fun loadCropResult(
    viewModel: ProfilePhotoViewModel,
    cancel: Boolean,
    update: Boolean,
) {
    viewModel.load(
        cancel,
        update,
    )
}

/*
 * Calls photoGallery(false) on the profile photo state's photoState each time it is invoked.
 */
package org.valnoria.gliv.ux.event.edit

import org.valnoria.gliv.ux.settings.photo.ProfilePhotoState

class PhotoGalleryLambda(
    private val profilePhotoState: ProfilePhotoState,
) : () -> Unit {

    override fun invoke() {
        profilePhotoState.photoState.photoGallery(false)
    }
}

/*
 * Callback that starts a photo capture through the photoState held by the given ProfilePhotoState.
 */
package org.valnoria.gliv.ux.auth.pin

import org.valnoria.gliv.ux.settings.photo.ProfilePhotoState

class ProfilePhotoCapture(private val state: ProfilePhotoState) : () -> Unit {
    override fun invoke() {
        state.photoState.photoCapture()
    }
}

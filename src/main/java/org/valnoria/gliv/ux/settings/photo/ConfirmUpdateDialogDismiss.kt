/*
 * Dismiss callback that hides the update dialog by clearing the view model's dialog state.
 */
package org.valnoria.gliv.ux.settings.photo

class ConfirmUpdateDialogDismiss(private val receiver: ProfilePhotoViewModel) : () -> Unit {

    override fun invoke() {
        receiver.dialogUiState = null
    }
}

/*
 * Dismiss callback that hides the cancel dialog by clearing the view model's dialog state.
 */
package org.valnoria.gliv.ux.settings.photo

class ConfirmCancelDialogDismiss(private val receiver: ProfilePhotoViewModel) : () -> Unit {

    override fun invoke() {
        receiver.dialogUiState = null
    }
}

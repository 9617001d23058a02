/*
 * Dismiss callback that hides the delete dialog by clearing the view model's dialog state.
 */
package org.valnoria.gliv.ux.settings.photo

class ConfirmDeleteDialogDismiss(private val receiver: ProfilePhotoViewModel) : () -> Unit {

    override fun invoke() {
        receiver.dialogUiState = null
    }
}

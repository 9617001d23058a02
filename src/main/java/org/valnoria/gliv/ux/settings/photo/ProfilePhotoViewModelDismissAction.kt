/*
 * Dismiss callback that clears the dialog state first, then runs the wrapped action.
 */
package org.valnoria.gliv.ux.settings.photo

class ProfilePhotoViewModelDismissAction(private val model: ProfilePhotoViewModel, private val function: () -> Unit) : () -> Unit {

    override fun invoke() {
        model.dialogUiState = null
        function()
    }
}

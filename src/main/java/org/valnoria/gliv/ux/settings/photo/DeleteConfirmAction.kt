/*
 * Confirm callback for the delete dialog: it deletes the photo, shows a success toast, then pops
 * back.
 */
package org.valnoria.gliv.ux.settings.photo

import org.valnoria.gliv.ui.base.Navigator

internal class DeleteConfirmAction(
    private val navigator: Navigator?,
    private val state: ProfilePhotoState,
) : () -> Unit {
    override fun invoke() {
        state.photoDelete.invoke()
        // With a null navigator the photo is still deleted, but no toast or navigation happens.
        navigator?.showToast(
            UpdateSuccessMessage(),
            true,
        )
        navigator?.popBackStack()
    }
}

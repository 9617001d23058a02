/*
 * Confirm callback for the cancel dialog: it discards the pending photo, then pops back.
 */
package org.valnoria.gliv.ux.settings.photo

import org.valnoria.gliv.ui.base.Navigator

internal class CancelConfirmAction(
    private val navigator: Navigator?,
    private val state: ProfilePhotoState,
) : () -> Unit {
    override fun invoke() {
        state.photoCancel.invoke()
        navigator?.popBackStack()
    }
}

/*
 * Delete click handler that removes nothing itself: it opens the delete confirmation and hands
 * over the action to run on confirm.
 */
package org.valnoria.gliv.ux.settings.photo

import org.valnoria.gliv.ui.base.Navigator

internal class DeleteClickAction(
    private val navigator: Navigator?,
    private val state: ProfilePhotoState,
) : () -> Unit {
    override fun invoke() {
        state.onShowConfirmDeleteDialog.invoke(
            DeleteConfirmAction(
                navigator = navigator,
                state = state,
            ),
        )
    }
}

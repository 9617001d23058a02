/*
 * Confirm callback for the update dialog: it commits the photo and passes a follow-up that flags
 * "update" on the previous back stack entry.
 */
package org.valnoria.gliv.ux.settings.photo

import org.valnoria.gliv.ui.base.Navigator

internal class UpdateConfirmAction(
    private val navigator: Navigator?,
    private val state: ProfilePhotoState,
) : () -> Unit {
    override fun invoke() {
        state.photoCommit.invoke(
            SetUpdateFlagAction(
                handle = navigator?.navController?.previousBackStackEntry?.savedStateHandle,
            ),
        )
    }
}

/*
 * Handles a back press by reading two shared Compose flags. An unchanged photo just pops the back
 * stack. A changed photo opens a confirmation dialog through the state callbacks, so the screen is
 * left only after the user confirms.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ui.base.Navigator

internal class BackAction(
    private val state: ProfilePhotoState,
    private val navigator: Navigator?,
    private val isChangedState: MutableState<Boolean>,
    private val acceptedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Unchanged photos just leave; changed ones ask to update or discard first
        when {
            isChangedState.value.not() -> navigator?.popBackStack()
            // This branch is reached only when isChangedState is true, because the when branches
            // are tested in order; an accepted change asks to update, anything else asks to
            // discard.
            acceptedState.value -> state.onShowConfirmUpdateDialog.invoke(
                UpdateConfirmAction(
                    navigator = navigator,
                    state = state,
                ),
            )

            else -> state.onShowConfirmCancelDialog.invoke(
                CancelConfirmAction(
                    navigator = navigator,
                    state = state,
                ),
            )
        }
    }
}

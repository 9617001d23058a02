/*
 * Callable bound to a view model that builds the updating-photo confirmation dialog and stores it
 * as the view model's dialog UI state.
 */
package org.valnoria.gliv.ux.settings.photo

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.ui.base.buildDialogConfirm
import org.valnoria.liv.R

internal class UpdateDialogReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
),
    Function1<() -> Unit, Unit> {
    override fun invoke(p1: () -> Unit) {
        val viewModel = receiver as ProfilePhotoViewModel
        // The title, text and OK string resources are passed together with the caller's callback
        // and a bound dismissDialog reference, so the dialog both runs the given action and can
        // close itself.
        viewModel.setDialogUiState(
            buildDialogConfirm(
                R.string.profile_photo_updating_dialog_title,
                R.string.profile_photo_updating_dialog_text,
                R.string.action_ok,
                p1,
                viewModel::dismissDialog,
            ),
        )
    }
}

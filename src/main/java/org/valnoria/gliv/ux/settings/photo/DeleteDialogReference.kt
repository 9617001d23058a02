/*
 * Callable bound to a view model that builds a remove-photo confirmation dialog and stores it as
 * the view model's dialog UI state.
 */
package org.valnoria.gliv.ux.settings.photo

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.ui.base.buildDialogConfirm
import org.valnoria.liv.R

internal class DeleteDialogReference(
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
        // The title, prompt and action string resources are passed together with the caller's
        // callback and a bound dismissDialog reference, so the dialog has both the action to run
        // and a way to close itself.
        viewModel.setDialogUiState(
            buildDialogConfirm(
                R.string.profile_photo_remove_dialog_title,
                R.string.profile_photo_remove_dialog_prompt,
                R.string.profile_photo_remove_action,
                p1,
                viewModel::dismissDialog,
            ),
        )
    }
}

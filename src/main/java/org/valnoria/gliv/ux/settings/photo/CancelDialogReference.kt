/*
 * Callable bound to a view model that forwards the confirm callback to onShowConfirmCancelDialog.
 */
package org.valnoria.gliv.ux.settings.photo

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CancelDialogReference(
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
        // The cast throws if the receiver is null or not a ProfilePhotoViewModel.
        val viewModel = receiver as ProfilePhotoViewModel
        viewModel.onShowConfirmCancelDialog(p1)
    }
}

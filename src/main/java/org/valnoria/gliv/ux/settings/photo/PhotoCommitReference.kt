/*
 * Callable bound to a view model that forwards a follow-up callback to photoCommit.
 */
package org.valnoria.gliv.ux.settings.photo

import kotlin.jvm.internal.AdaptedFunctionReference

internal class PhotoCommitReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
),
    Function1<() -> Unit, Unit> {
    override fun invoke(p1: () -> Unit) {
        // The receiver must be a non-null ProfilePhotoViewModel, otherwise this cast throws.
        val viewModel = receiver as ProfilePhotoViewModel
        viewModel.photoCommit(p1)
    }
}

/*
 * Zero-argument callable bound to a view model that runs its photoCancel when invoked.
 */
package org.valnoria.gliv.ux.settings.photo

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CancelPhotoReference(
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
    () -> Unit {
    /**
     * The cast throws when the receiver is null or of another type.
     */
    override fun invoke() {
        (receiver as ProfilePhotoViewModel).photoCancel()
    }
}

/*
 * Wraps a view model's circle-access request as a suspending no-argument callback, so it must be
 * invoked from a coroutine; the call casts the stored receiver and awaits requestCircleAccess.
 */
package org.valnoria.gliv.ux.circle.list

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

class CircleListRequestAccessReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend () -> Unit {
    override suspend fun invoke() {
        (receiver as CirclesBaseViewModel).requestCircleAccess()
    }
}

/*
 * Wraps a view model as a no-argument refresh callback; invoking it casts the stored receiver to
 * CirclesBaseViewModel and calls its onStart again.
 */
package org.valnoria.gliv.ux.circle.list

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

class CircleListRefreshReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        (receiver as CirclesBaseViewModel).onStart()
    }
}

package org.valnoria.gliv.ux.circle.list

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

class CircleListSignInReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Takes no arguments. The receiver must be a CirclesBaseViewModel, or the cast throws.
     */
    override fun invoke() {
        // Launches the sign-in work in the view model's app scope
        (receiver as CirclesBaseViewModel).onSignIn()
    }
}

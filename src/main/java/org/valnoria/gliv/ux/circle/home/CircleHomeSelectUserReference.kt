/*
 * Callable reference bound to a CircleHomeState: calling it with a user and an optional reported
 * post casts the bound receiver back to CircleHomeState and passes both to selectUser.
 */
package org.valnoria.gliv.ux.circle.home

import kotlin.jvm.internal.FunctionReferenceImpl

import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.UserInfo

/**
 * Bound reference to [CircleHomeState.selectUser]; the bound receiver is the [CircleHomeState].
 */
class CircleHomeSelectUserReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<UserInfo, ReportedPost?, Unit> {

    override fun invoke(p1: UserInfo, p2: ReportedPost?) {
        (boundReceiver as CircleHomeState).selectUser(p1, p2)
    }
}

/*
 * Holds resumption state for CircleService.memberLeave_xsKf9R8. Each invokeSuspend call stores the
 * incoming result, flags label, and re-enters that method with null and this object, returning its
 * result unchanged. invokeSuspend never writes savedString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.model.webservice.firebase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MemberLeaveContinuation(
    val circleService: CircleService,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    var savedString: String? = null
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // flags the call as a resumption of the suspended function
        label = label or Integer.MIN_VALUE
        val userId = null
        return circleService.memberLeave_xsKf9R8(userId, this)
    }
}

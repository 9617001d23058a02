/*
 * Holds resumption state for CircleService.members_xsKf9R8. Each invokeSuspend call stores the
 * incoming result, flags label, and re-enters that method with null and this object, returning its
 * result unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.model.webservice.firebase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MembersContinuation(
    val circleService: CircleService,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // flags the call as a resumption of the suspended function
        label = label or Integer.MIN_VALUE
        val list = null
        return circleService.members_xsKf9R8(list, this)
    }
}

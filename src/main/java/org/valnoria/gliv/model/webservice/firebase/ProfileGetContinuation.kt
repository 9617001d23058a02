/*
 * Holds resumption state for CircleService.profileGet_xsKf9R8. Each invokeSuspend call stores the
 * incoming result, flags label, and re-enters that method with null as its first argument and this
 * object as its continuation, returning its result unchanged. invokeSuspend never writes
 * savedString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.Timestamp
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProfileGetContinuation(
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
        val timestamp: Timestamp = CircleService.EPOCH_TIMESTAMP
        val userId = null
        return circleService.profileGet_xsKf9R8(userId, this)
    }
}

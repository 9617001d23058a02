/*
 * Holds resumption state for CircleService.repliesLatestTimestamps_xsKf9R8. invokeSuspend stores
 * the incoming result, flags label, then re-enters that method with null and this object,
 * returning its result unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.model.webservice.firebase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RepliesLatestTimestampsContinuation(
    val circleService: CircleService,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * These saved fields and savedString start as null, and invokeSuspend never writes them.
     */
    var savedCollection: MutableCollection<String?>? = null
    var savedIterator: MutableIterator<*>? = null
    var savedSecondString: String? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    var savedString: String? = null
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // flags the call as a resumption of the suspended function
        label = label or Integer.MIN_VALUE
        return circleService.repliesLatestTimestamps_xsKf9R8(null, this)
    }
}

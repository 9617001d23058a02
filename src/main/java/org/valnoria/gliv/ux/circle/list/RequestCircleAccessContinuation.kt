package org.valnoria.gliv.ux.circle.list

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RequestCircleAccessContinuation(
    continuation: Continuation<Any?>?,
    private val model: CircleListViewModel,
) : ContinuationImpl(
    continuation
) {
    // Boolean local of requestCircleAccess kept across suspension
    var savedFlag = false
    var result: Any? = null
    var label = 0
    /**
     * Each resume stores the incoming result and sets the high label bit, then re-enters
     * requestCircleAccess, which reads its saved state from this object.
     */
    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // High bit marks this call as a resumption
        this.label = label or Int.MIN_VALUE
        return model.requestCircleAccess(this)
    }
}

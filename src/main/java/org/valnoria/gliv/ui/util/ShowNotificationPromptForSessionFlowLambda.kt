/*
 * A two-argument suspend function that yields true only when both booleans are true. invoke builds
 * a fresh instance holding the arguments and runs its body at once, without suspending.
 */
package org.valnoria.gliv.ui.util

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

class ShowNotificationPromptForSessionFlowLambda(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion),
    Function3<Boolean, Boolean, Continuation<Any?>?, Any?> {

    var first: Boolean = false
    var second: Boolean = false

    override fun invoke(
        p1: Boolean,
        p2: Boolean,
        p3: Continuation<Any?>?
    ): Any? {
        // Each call gets its own instance, so calls never share first and second.
        return ShowNotificationPromptForSessionFlowLambda(arity = 3, p3).apply {
            first = p1
            second = p2
        }.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any {
        // A failed outcome is rethrown before the two values are combined.
        outcome.getOrThrow()
        return this.first && this.second
    }
}

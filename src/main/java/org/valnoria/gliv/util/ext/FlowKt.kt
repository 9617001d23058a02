/*
 * Extension helpers for coroutine flows: dispatcher shortcuts, conversions to StateFlow or
 * SharedFlow bound to a scope, and collection that logs cancellations thrown by the action instead
 * of rethrowing them.
 */
package org.valnoria.gliv.util.ext

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

fun <T> Flow<T>.flowOnMain(): Flow<T> = this.flowOn(Dispatchers.Main)

fun <T> Flow<T>.flowOnDefault(): Flow<T> = this.flowOn(Dispatchers.Default)

fun <T> Flow<T>.flowOnIO(): Flow<T> = this.flowOn(Dispatchers.IO)

/**
 * A state flow that starts at initial and then holds the latest value of this flow, collected in
 * scope (viewModelScope or lifecycleScope).
 */
fun <T> Flow<T>.asStateFlow(initial: T, scope: CoroutineScope): StateFlow<T> =
    MutableStateFlow(initial).also { stateFlow ->
        scope.launch(Dispatchers.Default) { collectLatest { stateFlow.value = it } }
    }

// Cancellations thrown by the action are logged instead of propagated
suspend fun <T> Flow<T>.safeCollect(action: suspend (T) -> Unit) {
    // Each emission runs action; a CancellationException from it is logged and collection goes on
    // to the next value.
    collect { value ->
        try {
            action(value)
        } catch (e: CancellationException) {
            Logger.e("safeCollect", e)
        }
    }
}

fun <T> Flow<T>.safeLaunchIn(scope: CoroutineScope) {
    // Collects with a no-op action just to run upstream effects; the Job isn't returned, so
    // collection ends only with the scope.
    scope.launch { safeCollect {} }
}

/**
 * Upstream stays active 5 seconds after the last subscriber leaves, and the latest value is
 * replayed to new subscribers.
 */
fun <T> Flow<T>.shareInWhileSubscribed(scope: CoroutineScope) =
    shareIn(scope, SharingStarted.WhileSubscribed(5_000), replay = 1)

/**
 * Collection starts at once in coroutineScope, with or without subscribers, and initialValue is
 * held until the first emission.
 */
fun <T> Flow<T>.stateInEagerly(coroutineScope: CoroutineScope, initialValue: T): StateFlow<T> {
    return stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = initialValue
    )
}

package org.valnoria.gliv.util.ext

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

fun <T> Flow<T>.flowOnMain(): Flow<T> = this.flowOn(Dispatchers.Main)

// Cancellations thrown by the action are logged instead of propagated
suspend fun <T> Flow<T>.safeCollect(action: suspend (T) -> Unit) {
    collect { value ->
        try {
            action(value)
        } catch (e: CancellationException) {
            Logger.e("safeCollect", e)
        }
    }
}

fun <T> Flow<T>.safeLaunchIn(scope: CloseableCoroutineScope) {
    // Collects with an empty action purely to keep the upstream flow running in the scope.
    scope.launch { safeCollect {} }
}

fun <T> Flow<T>.shareInWhileSubscribed(scope: CloseableCoroutineScope) =
    shareIn(scope, SharingStarted.WhileSubscribed(5_000), replay = 1)

fun <T> Flow<T>.stateInEagerly(coroutineScope: CoroutineScope, initialValue: T): StateFlow<T> {
    // Starts collecting immediately, so value holds initialValue only until the first emission.
    return stateIn(
        scope = coroutineScope,
        started = SharingStarted.Eagerly,
        initialValue = initialValue
    )
}

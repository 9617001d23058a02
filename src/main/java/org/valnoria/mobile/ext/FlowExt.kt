package org.valnoria.mobile.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

/**
 * Shares this flow as a StateFlow in [scope], started at once, so its value is current whether or not anyone collects.
 */
fun <T> Flow<T>.stateInDefault(scope: CoroutineScope, initialValue: T): StateFlow<T> =
    stateIn(scope, SharingStarted.Eagerly, initialValue)

/**
 * Shares this flow in [scope] while it has collectors (kept 5 s after the last one goes), replaying the latest value.
 */
fun <T> Flow<T>.shareInDefaults(scope: CoroutineScope): SharedFlow<T> =
    shareIn(scope, SharingStarted.WhileSubscribed(5_000), replay = 1)

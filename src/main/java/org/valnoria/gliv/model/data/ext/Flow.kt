/*
 * Extensions that move a flow's upstream work onto the Default, IO or Main dispatcher, and that
 * turn a flow into a StateFlow which starts at a given value and is fed by a coroutine in the
 * caller's scope.
 */
package org.valnoria.gliv.model.data.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@JvmName("flowOnDefault")
fun <T> Flow<T>.flowOnDefault() = flowOn(Dispatchers.Default)

@JvmName("flowOnIO")
fun <T> Flow<T>.flowOnIO() = flowOn(Dispatchers.IO)

@JvmName("flowOnMain")
fun <T> Flow<T>.flowOnMain() = flowOn(Dispatchers.Main)

/**
 * @param scope This should be lifecycleScope or viewModelScope, where you need the state flow
 */
fun <T> Flow<T>.asStateFlow(initial: T, scope: CoroutineScope): StateFlow<T> =
        MutableStateFlow(initial).also { stateFlow ->
            scope.launch(Dispatchers.Default) {
                // Each emission replaces value; collection stops when scope is cancelled.
                collectLatest { stateFlow.value = it }
            }
        }

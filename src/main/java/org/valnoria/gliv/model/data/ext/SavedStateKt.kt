/*
 * Bridges a saved-state entry and a MutableStateFlow in both directions: flow values are posted to
 * the LiveData from a coroutine in the given scope, and LiveData changes are written back into the
 * flow. Equal values do not re-emit, which stops the two from echoing each other.
 */
package org.valnoria.gliv.model.data.ext

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> SavedStateHandle.getFlow(key: String, initialValue: T, coroutineScope: CoroutineScope): MutableStateFlow<T> {
    val liveData = getLiveData(key, initialValue)
    val flow = MutableStateFlow(liveData.value ?: initialValue)
    coroutineScope.launch {
        flow.collectLatest { liveData.postValue(it) }
    }
    liveData.observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            flow.value = value
        }
    })
    return flow
}

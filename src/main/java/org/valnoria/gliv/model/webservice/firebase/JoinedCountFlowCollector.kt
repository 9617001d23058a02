/*
 * Maps each emitted collection to its size and forwards that count downstream.
 */
package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.flow.FlowCollector

class JoinedCountFlowCollector<T> (
    val unsafeFlow: FlowCollector<Int?>
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        unsafeFlow.emit((value as Collection<*>).size)
    }
}

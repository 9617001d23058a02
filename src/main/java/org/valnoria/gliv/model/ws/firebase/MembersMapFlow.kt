/*
 * Emits each upstream circle's member values, or an empty list when the circle or its members map
 * is null, so each upstream item yields one emission.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle

class MembersMapFlow(private val upstream: Flow<Circle?>) : Flow<Collection<Circle.Member>> {
    override suspend fun collect(collector: FlowCollector<Collection<Circle.Member>>) {
        upstream.collect { circle ->
            val list = circle?.members?.values ?: emptyList()
            collector.emit(list)
        }
    }

}

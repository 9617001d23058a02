/*
 * Emits the values of each circle's members map, or an empty list when the circle or its map is
 * null.
 */
package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle

class MembersFlowCollector<T> (
    val unsafeFlow: FlowCollector<Collection<Circle.Member>>
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        unsafeFlow.emit((value as Circle?)?.members?.values ?: emptyList())
    }
}

/*
 * Filters each emitted collection down to the members whose status is JOINED and forwards that
 * list downstream.
 */
package org.valnoria.gliv.model.webservice.firebase

import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.MemberStatus

class JoinedFlowCollector<T>(
    val unsafeFlow: kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<org.valnoria.gliv.model.data.Circle.Member>?>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every element must be a Circle.Member, or the cast inside the filter throws.
        unsafeFlow.emit((value as Collection<*>).filter { `it`: Any? -> (`it` as Circle.Member).status == MemberStatus.JOINED } as List<Circle.Member>)
    }
}

/*
 * Passes on, as a new list, only members whose status is JOINED. Input order is kept, and an empty
 * or fully filtered input emits an empty list.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.MemberStatus

class JoinedMembersCollector(private val downstream: FlowCollector<List<Circle.Member>>) : FlowCollector<Iterable<Circle.Member>> {
    override suspend fun emit(value: Iterable<Circle.Member>) {
        downstream.emit(value.filter { it.status == MemberStatus.JOINED })
    }
}

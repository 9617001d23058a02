/*
 * Looks up the member keyed by userId in each emitted circle. A null circle, null members or no
 * entry for userId emits null.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.Uuid

class MemberCollector(private val downstream: FlowCollector<Circle.Member?>, private val userId: Uuid) : FlowCollector<Circle?> {

    override suspend fun emit(value: Circle?) {
        downstream.emit(value?.members?.get(userId))
    }
}

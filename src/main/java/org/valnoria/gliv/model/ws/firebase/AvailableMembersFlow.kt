/*
 * Re-emits each upstream member list, keeping only the members with AVAILABLE status.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.MemberStatus

internal class AvailableMembersFlow(
    private val upstream: Flow<List<Circle.Member>>
) : Flow<List<Circle.Member>> {
    override suspend fun collect(collector: FlowCollector<List<Circle.Member>>) {
        upstream.collect {
            // An empty result is still emitted, so collectors learn when no one is available.
            collector.emit(it.filter { it.status == MemberStatus.AVAILABLE })
        }
    }
}

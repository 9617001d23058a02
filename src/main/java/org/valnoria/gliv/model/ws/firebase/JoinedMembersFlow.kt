/*
 * Filters each batch of members from the upstream flow down to joined members by routing
 * collection through a JoinedMembersCollector that wraps the caller's collector.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle

class JoinedMembersFlow(private val upstream: Flow<Iterable<Circle.Member>>) : Flow<List<Circle.Member>> {
    override suspend fun collect(collector: FlowCollector<List<Circle.Member>>) {
        upstream.collect(JoinedMembersCollector(collector))
    }
}

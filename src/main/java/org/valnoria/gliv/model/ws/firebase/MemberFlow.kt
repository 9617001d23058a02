/*
 * Derives one user's member entry from a stream of circles. Each collect runs upstream through a
 * MemberCollector bound to userId, which emits null when no entry is available.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.Uuid

class MemberFlow(private val upstream: Flow<Circle?>, private val userId: Uuid) : Flow<Circle.Member?> {
    override suspend fun collect(collector: FlowCollector<Circle.Member?>) {
        upstream.collect(MemberCollector(collector, userId))
    }
}

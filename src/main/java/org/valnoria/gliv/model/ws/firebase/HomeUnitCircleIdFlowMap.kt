/*
 * Adapts a flow of document snapshots into a flow of circle ids, emitting one id or null per
 * upstream snapshot.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid

class HomeUnitCircleIdFlowMap(
    private val upstream: Flow<DocumentSnapshot>,
    private val service: CircleService
) : Flow<Uuid?> {
    override suspend fun collect(collector: FlowCollector<Uuid?>) {
        // Each collection builds a new collector, so no state carries over between collections.
        upstream.collect(HomeUnitCircleIdCollector(collector, service))
    }
}

/*
 * Maps each upstream document snapshot to the circle ids that CircleService reads from it for the
 * fixed status.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.Uuid

internal class CircleIdsFlow(
    private val upstream: Flow<DocumentSnapshot>,
    private val service: CircleService,
    private val status: MemberStatus
) : Flow<List<Uuid>> {
    override suspend fun collect(collector: FlowCollector<List<Uuid>>) {
        upstream.collect {
            // Every snapshot yields one list, even when it repeats the previous one.
            collector.emit(service.circleIds(it, status))
        }
    }
}

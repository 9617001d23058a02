/*
 * Wraps a downstream collector so each list of circle timestamps is passed on as circle ids,
 * newest first.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.ws.firebase.CircleService.CircleIdTimestamp

class CirclesSortFlowCollector(
    private val collector: FlowCollector<List<Uuid>>,
) : FlowCollector<List<CircleIdTimestamp>> {
    /**
     * Entries (A, 10) and (B, 30) emit [B, A]; an empty list emits an empty list.
     */
    override suspend fun emit(circleSorts: List<CircleIdTimestamp>) {
        collector.emit(
            circleSorts
                .sortedWith(CirclesByTimestampDescending())
                .map { it.circleId }
        )
    }
}

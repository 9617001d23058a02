/*
 * Adapts a flow of circle timestamp lists into a flow of sorted circle id lists.
 */
package org.valnoria.gliv.model.ws.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.ws.firebase.CircleService.CircleIdTimestamp

class CirclesSortFlowMapped(
    private val circlesSortFlow: Flow<List<CircleIdTimestamp>>,
) : Flow<List<Uuid>> {
    override suspend fun collect(collector: FlowCollector<List<Uuid>>) {
        // Each collect call collects the source flow again with a fresh sorting wrapper.
        circlesSortFlow.collect(CirclesSortFlowCollector(collector))
    }
}

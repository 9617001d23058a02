/*
 * Adapts a flow of nullable CirclePlus values into a flow of Circle, handing each collection to a
 * CircleFlowCollector.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CirclePlus

internal class CircleFlow(
    private val upstream: Flow<CirclePlus?>,
) : Flow<Circle> {
    override suspend fun collect(collector: FlowCollector<Circle>) {
        // Each collect call starts its own upstream collection.
        upstream.collect(CircleFlowCollector(collector))
    }
}

/*
 * Exposes the current route's circle id as a Uuid stream. Each collect subscribes to the route
 * state flow through a collector that drops routes with no id.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlowImpl
import org.valnoria.gliv.model.data.Uuid

public class `EventsViewModel$special$$inlined$mapNotNull$1`(
	public val upstream: StateFlowImpl<EventListRoute?>,
) : Flow<Uuid> {
	public override suspend fun collect(collector: FlowCollector<Uuid>) {
		var liveFlowLocalCollector = `EventsViewModel$special$$inlined$mapNotNull$1$2`(collector)
		upstream.collect(liveFlowLocalCollector)
	}
}

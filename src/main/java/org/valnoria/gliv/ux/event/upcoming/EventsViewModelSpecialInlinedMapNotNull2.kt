/*
 * Provides the route's circle name as a String stream. It collects the route state flow through a
 * collector that skips routes without a name.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlowImpl

public class `EventsViewModel$special$$inlined$mapNotNull$2`(
	public val upstream: StateFlowImpl<EventListRoute?>,
) : Flow<String> {
	public override suspend fun collect(collector: FlowCollector<String>) {
		var liveFlowLocalCollector = `EventsViewModel$special$$inlined$mapNotNull$2$2`(collector)
		upstream.collect(liveFlowLocalCollector)
	}
}

/*
 * Provides the route's parent-view flag as a Boolean stream. It collects the route state flow
 * through a collector that drops null routes and null flags.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlowImpl

public class `EventsViewModel$special$$inlined$mapNotNull$3`(
	public val upstream: StateFlowImpl<EventListRoute?>,
) : Flow<Boolean> {
	public override suspend fun collect(collector: FlowCollector<Boolean>) {
		var liveFlowLocalCollector = `EventsViewModel$special$$inlined$mapNotNull$3$2`(collector)
		upstream.collect(liveFlowLocalCollector)
	}
}

/*
 * Turns the shared content list into a Boolean stream. Each collect is routed through the counting
 * collector, so the flag is worked out again for every emitted list.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ReadonlySharedFlow
import org.valnoria.gliv.model.data.Content

public class `EventsViewModel$special$$inlined$map$5`(
	public val upstream: ReadonlySharedFlow<List<Content>>,
) : Flow<Boolean> {
	public override suspend fun collect(collector: FlowCollector<Boolean>) {
		var liveFlowLocalCollector = `EventsViewModel$special$$inlined$map$5$2`(collector)
		upstream.collect(liveFlowLocalCollector)
	}
}

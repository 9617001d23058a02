/*
 * Wraps the shared content list flow so that every collector gets its lists through a trimming
 * collector. Nothing runs until collect is called, and each call subscribes upstream anew.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ReadonlySharedFlow
import org.valnoria.gliv.model.data.Content

public class `EventsViewModel$special$$inlined$map$4`(
	public val upstream: ReadonlySharedFlow<List<Content>>,
) : Flow<List<Content>> {
	public override suspend fun collect(collector: FlowCollector<List<Content>>) {
		// A fresh wrapper is made per call because it holds this call's downstream collector.
		var liveFlowLocalCollector = `EventsViewModel$special$$inlined$map$4$2`(collector)
		upstream.collect(liveFlowLocalCollector)
	}
}

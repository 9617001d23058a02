/*
 * Maps each content list to whether it goes beyond the ten-entry cap.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Content

public class `EventsViewModel$special$$inlined$map$5$2`(
	public val downstream: FlowCollector<Boolean>,
) : FlowCollector<List<Content>> {
	public override suspend fun emit(value: List<Content>) {
		// True when there are more than ten entries
		var liveFlowLocalTransform = value.size > 10
		// For example, 10 entries give false and 11 give true. Equal results are emitted again,
		// since nothing filters duplicates.
		downstream.emit(liveFlowLocalTransform)
	}
}

/*
 * Turns each route's circle id into a Uuid and hands it on to one downstream collector.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Uuid

public class `EventsViewModel$special$$inlined$mapNotNull$1$2`(
	public val downstream: FlowCollector<Uuid>,
) : FlowCollector<EventListRoute?> {
	public override suspend fun emit(value: EventListRoute?) {
		// The ?. chain makes a null route and a null id end the same way, as a null here.
		var circleId = value?.circleId
		// A Uuid is built only when an id is present.
		var uuid = circleId?.let { Uuid(it) }
		// Routes without a circle id emit nothing
		if (uuid != null) {
			downstream.emit(uuid)
		}
	}
}

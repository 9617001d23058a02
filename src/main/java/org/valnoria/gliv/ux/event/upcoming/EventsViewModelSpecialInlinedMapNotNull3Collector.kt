/*
 * Forwards each route's isParentView flag. A null route or a null flag emits nothing, so false
 * arrives only when the route sets it.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.FlowCollector

public class `EventsViewModel$special$$inlined$mapNotNull$3$2`(
	public val downstream: FlowCollector<Boolean>,
) : FlowCollector<EventListRoute?> {
	public override suspend fun emit(value: EventListRoute?) {
		var isParentView = value?.isParentView
		if (isParentView != null) {
			downstream.emit(isParentView)
		}
	}
}

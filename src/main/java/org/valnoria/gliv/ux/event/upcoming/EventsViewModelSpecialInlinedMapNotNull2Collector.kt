/*
 * Forwards each non-null circle name. A null route or a null name emits nothing, so collectors may
 * see no value at all.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.FlowCollector

public class `EventsViewModel$special$$inlined$mapNotNull$2$2`(
	public val downstream: FlowCollector<String>,
) : FlowCollector<EventListRoute?> {
	public override suspend fun emit(value: EventListRoute?) {
		var circleName = value?.circleName
		if (circleName != null) {
			downstream.emit(circleName)
		}
	}
}

/*
 * Sits between the shared content list and one downstream collector, and trims each emitted list
 * before forwarding it.
 */
package org.valnoria.gliv.ux.event.upcoming

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.Content
import com.bumptech.glide.`GlideBuilder$1`

public class `EventsViewModel$special$$inlined$map$4$2`(
	public val downstream: FlowCollector<List<Content>>,
) : FlowCollector<List<Content>> {
	public override suspend fun emit(value: List<Content>) {
		// Passes on at most the first ten entries
		var limited = `GlideBuilder$1`.limit(10, value)
		// Each upstream list yields exactly one emit in the same order, and empty lists are
		// forwarded too.
		downstream.emit(limited)
	}
}

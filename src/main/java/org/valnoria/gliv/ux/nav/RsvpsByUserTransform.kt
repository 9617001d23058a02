/*
 * Feeds the collector the RSVP flow for the given user, or a single empty list when the user or
 * its uuid is null; emitAll suspends until the flow completes.
 */
package org.valnoria.gliv.ux.nav

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.valnoria.gliv.model.data.Uuid

internal class RsvpsByUserTransform(private val model: NavViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, userId: Uuid?) {
        val sub = userId?.uuid
            ?.let {
                model.eventApi.rsvpsByUserFlow(Uuid(it))
            } ?: flowOf(emptyList())
        collector.emitAll(sub)
    }
}

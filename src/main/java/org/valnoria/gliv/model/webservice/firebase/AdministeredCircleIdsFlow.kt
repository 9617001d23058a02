package org.valnoria.gliv.model.webservice.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.Uuid

// Emits the ids of the circles in which the user holds the OWNER role
internal class AdministeredCircleIdsFlow(
    private val circleSummariesFlow: Flow<List<CircleSummary>>,
) : Flow<List<Uuid>> {
    /**
     * Emits once per upstream list, including an empty list when the user owns no circle, so
     * collectors always see the current set.
     */
    override suspend fun collect(collector: FlowCollector<List<Uuid>>) {
        circleSummariesFlow.collect { summaries ->
            summaries.filter { CircleRole.OWNER in it.roles }
                .map { it.id }
                .also { collector.emit(it) }
        }
    }
}

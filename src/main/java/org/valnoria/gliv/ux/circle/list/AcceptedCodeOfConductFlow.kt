package org.valnoria.gliv.ux.circle.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.ProfilePrivate

internal class AcceptedCodeOfConductFlow(
    private val flow: StateFlow<ProfilePrivate?>,
    private val model: CircleListViewModel,
) : Flow<Boolean> {
    /**
     * The state flow never completes, so collecting this flow suspends until the collector is
     * cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(CodeOfConductCollector(collector, model))
    }
}

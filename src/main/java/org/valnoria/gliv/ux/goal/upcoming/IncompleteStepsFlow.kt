/*
 * Wraps a step-list flow so that collecting it filters every emission through
 * IncompleteStepsCollector.
 */
package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.StepPlus

class IncompleteStepsFlow(
    private val source: Flow<List<StepPlus>>
) : Flow<List<StepPlus>> {

    override suspend fun collect(collector: FlowCollector<List<StepPlus>>) {
        // Each collect call collects the source anew with its own filtering wrapper.
        source.collect(IncompleteStepsCollector(collector))
    }
}

/*
 * Passes each emitted step list on to a wrapped collector, keeping only steps whose note has no
 * completion value.
 */
package org.valnoria.gliv.ux.goal.upcoming

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.StepPlus

// Exclude rows that were marked complete
class IncompleteStepsCollector(private val downstream: FlowCollector<List<StepPlus>>) :
    FlowCollector<List<StepPlus>> {

    override suspend fun emit(value: List<StepPlus>) {
        // Filtering keeps the original order; an empty or fully completed list still emits an
        // empty list.
        downstream.emit(value.filter { it.note.completed == null })
    }
}

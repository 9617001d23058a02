/*
 * Recomputes the editor's hasChanges and canSave flags whenever any given flow emits, then emits
 * Unit. Nothing runs until the flow is collected, and combine waits for every flow to emit once.
 * Changes are checked by building the current event and passing it to isChanged, but only when
 * originalEvent exists.
 */
package org.valnoria.gliv.ux.event.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class EventEditViewModelSpecialFlow(
    private val flows: Array<Flow<Any?>>,
    private val viewModel: EventEditViewModel,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        combineTransform<Any?, Unit>(*flows) {
            val originalEvent = viewModel.originalEvent
            val hasChanges = if (originalEvent != null) {
                viewModel.isChanged(viewModel.buildEventPlus())
            } else {
                false
            }
            viewModel._hasChangesFlow.value = hasChanges
            // Saving requires a non-blank title and pending changes, so canSave stays false while
            // originalEvent is null.
            val canSave = viewModel.titleFlow.value.isNotBlank() && viewModel._hasChangesFlow.value
            viewModel._canSaveFlow.value = canSave
            emit(Unit)
        }.collect(collector)
    }
}

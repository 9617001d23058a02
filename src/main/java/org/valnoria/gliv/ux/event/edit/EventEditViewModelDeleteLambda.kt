/*
 * Deletes the event whose id is in eventIdFlow when invoked, in a coroutine on appScope. The
 * analytics event is posted only after eventDelete returns.
 */
package org.valnoria.gliv.ux.event.edit

import kotlinx.coroutines.launch

internal class EventEditViewModelDeleteLambda(
    private val viewModel: EventEditViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.appScope.launch {
            viewModel.inject.eventApi.eventDelete(viewModel.eventIdFlow.value)
            viewModel.analytics.postEvent("Delete Activity")
        }
    }
}

/*
 * Builds a flow of CompletedDates from a StateFlow of note items. It passes the saved state and
 * the view model to the collector, so that for each note the collector loads completions and
 * updates the view model before it emits.
 */
package org.valnoria.gliv.ux.reminder.detail

import androidx.lifecycle.SavedStateHandle

class ReminderDetailViewModelSpecialInlinedMap6(
    private val upstream: kotlinx.coroutines.flow.StateFlow<org.valnoria.gliv.model.db.user.note.NoteItem>,
    private val savedStateHandle: SavedStateHandle,
    private val viewModel: ReminderDetailViewModel,
) : kotlinx.coroutines.flow.Flow<org.valnoria.gliv.model.data.CompletedDates?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<org.valnoria.gliv.model.data.CompletedDates?>) {
        // A new collector is made for each collection, but all of them share one view model, so
        // concurrent collections all write its completedDates.
        upstream.collect(
            ReminderDetailViewModelSpecialInlinedMap6Collector(
                collector,
                savedStateHandle,
                viewModel
            )
        )
    }
}

/*
 * For each note item, reads its completions from saved state or from the view model's noteApi,
 * stores them on the view model and emits a copy downstream.
 */
package org.valnoria.gliv.ux.reminder.detail

import androidx.lifecycle.SavedStateHandle

class ReminderDetailViewModelSpecialInlinedMap6Collector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<org.valnoria.gliv.model.data.CompletedDates?>,
    private val savedStateHandle: SavedStateHandle,
    private val viewModel: ReminderDetailViewModel,
) : kotlinx.coroutines.flow.FlowCollector<T> {

    /**
     * The value must be a NoteItem. This runs again on every upstream emission, so with no saved
     * completions each new note calls completionsGet again.
     */
    override suspend fun emit(value: T) {
        val noteItem = value as org.valnoria.gliv.model.db.user.note.NoteItem
        // Saved completions take precedence; otherwise they are loaded from the repository
        val completions = savedStateHandle.get<org.valnoria.gliv.model.db.user.note.Completions>("completions")?.completions
            ?: viewModel.noteApi.completionsGet(
                noteItem.id
            )
        // Assigned before emitting, so code that reads viewModel.completedDates during or after
        // the emission sees this note's data.
        viewModel.completedDates = org.valnoria.gliv.model.data.CompletedDates(noteItem.frequency, completions)

        // toMutableList creates a new list, so the emitted value and the view model's stored value
        // do not share one list.
        downstream.emit(
            org.valnoria.gliv.model.data.CompletedDates(
                noteItem.frequency,
                completions.toMutableList()
            )
        )
    }
}

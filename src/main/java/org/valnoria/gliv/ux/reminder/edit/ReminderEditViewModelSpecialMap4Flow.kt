/*
 * Wraps a NoteItem flow so that collecting it sends each note through
 * ReminderEditViewModelSpecialMap4Collector, which fills the view model's edit state and emits
 * CompletedDates downstream.
 */
package org.valnoria.gliv.ux.reminder.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.gliv.model.db.user.note.NoteItem

class ReminderEditViewModelSpecialMap4Flow(private val upstream: Flow<NoteItem>, private val model: ReminderEditViewModel) : Flow<CompletedDates> {

    override suspend fun collect(collector: FlowCollector<CompletedDates>) {
        upstream.collect(ReminderEditViewModelSpecialMap4Collector(collector, model))
    }
}

/*
 * Flow of reminder-only lists drawn from a note item StateFlow. Each collect goes through a
 * ReminderItemsCollector and runs until cancelled.
 */
package org.valnoria.gliv.ux.note.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

import org.valnoria.gliv.model.db.user.note.NoteItem

class ReminderItemsFlow(private val flow: StateFlow<List<NoteItem>>) : Flow<List<NoteItem>> {
    override suspend fun collect(collector: FlowCollector<List<NoteItem>>) {
        flow.collect(ReminderItemsCollector(collector))
    }
}

/*
 * Passes each emitted list on with only REMINDER-type items, in their original order. An input
 * with no reminders still emits an empty list.
 */
package org.valnoria.gliv.ux.note.edit

import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.gliv.model.db.user.note.NoteItem

class ReminderItemsCollector(private val collector: FlowCollector<List<NoteItem>>) : FlowCollector<List<NoteItem>> {
    override suspend fun emit(value: List<NoteItem>) {
        collector.emit(
            value.filter { it.type == NoteItem.Type.REMINDER }
        )
    }
}

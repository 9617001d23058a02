/*
 * Reads reminderTime from each value cast to NoteItem, whatever T is. A missing time becomes the
 * current time before it is emitted.
 */
package org.valnoria.gliv.ux.reminder.detail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalTime
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.util.ext.now

class ReminderTimeMapper<T : Any?>(private val collector: FlowCollector<LocalTime>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val localTime = (value as NoteItem).reminderTime ?: LocalTime.now()
        collector.emit(localTime)
    }
}

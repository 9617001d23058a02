/*
 * Forwards the ReminderRepeat that the imported reminderRepeat extension property derives from
 * each NoteItem.
 */
package org.valnoria.gliv.ux.reminder.detail

import org.valnoria.gliv.model.data.reminderRepeat

class NoteReminderRepeatCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<org.valnoria.gliv.model.data.ReminderRepeat>,
) : kotlinx.coroutines.flow.FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value must be a NoteItem; any other type makes the cast throw.
        return downstream.emit((value as org.valnoria.gliv.model.db.user.note.NoteItem).reminderRepeat)
    }
}

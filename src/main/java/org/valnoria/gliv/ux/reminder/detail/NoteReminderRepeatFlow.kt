/*
 * Maps a StateFlow of note items to their ReminderRepeat values through
 * NoteReminderRepeatCollector.
 */
package org.valnoria.gliv.ux.reminder.detail

class NoteReminderRepeatFlow(
    private val upstream: kotlinx.coroutines.flow.StateFlow<org.valnoria.gliv.model.db.user.note.NoteItem>,
) : kotlinx.coroutines.flow.Flow<org.valnoria.gliv.model.data.ReminderRepeat?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<org.valnoria.gliv.model.data.ReminderRepeat?>) {
        // This compiles because FlowCollector is contravariant, so a collector of nullable values
        // also accepts non-null ones.
        upstream.collect(NoteReminderRepeatCollector(collector))
    }
}

package org.valnoria.gliv.ux.reminder.edit

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.gliv.model.db.user.note.NoteItem

/**
 * Emits true when the reminder built from the current edit state differs from the
 * given note item, or when the two completed dates values differ.
 */
class ReminderChangedFlow(
    private val flows: Array<Flow<*>>,
    private val model: ReminderEditViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Indices 7 to 9 hold the saved note item and the current and saved completed dates,
        // sharing one array with the other edit flows.
        combineTransform(*flows) { values ->
            val reminder = values[7] as NoteItem
            val completedDates = values[8] as CompletedDates?
            val savedCompletedDates = values[9] as CompletedDates?

            val newReminder = model.build()
            Logger.v { "Same reminder: ${newReminder == reminder} ${completedDates == savedCompletedDates}" }

            // Completed dates are compared separately because they are not part of the built
            // reminder.
            if (newReminder != reminder || completedDates != savedCompletedDates)
                emit(true)
            else
                emit(false)
        }.collect(collector)
    }
}

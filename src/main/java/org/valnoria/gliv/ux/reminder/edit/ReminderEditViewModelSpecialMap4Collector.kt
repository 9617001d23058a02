/*
 * For each NoteItem from upstream, fills the view model's edit flows with the note's title, start
 * date, time, repeat, end type, end date and instance count. It then takes the completions list
 * and builds CompletedDates from it and the note's frequency. That value is stored in
 * completedDatesFlow and also emitted downstream.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.lifecycle.reminderEnd
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.gliv.model.data.CompletedDates
import org.valnoria.gliv.model.data.reminderRepeat
import org.valnoria.gliv.model.db.user.note.Completions
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.util.ext.preferEmpty

class ReminderEditViewModelSpecialMap4Collector<T>(private val collector: FlowCollector<CompletedDates>, private val model: ReminderEditViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val noteItem = value as NoteItem
        model._titleFlow.value = noteItem.title.preferEmpty()
        model._startFlow.value = noteItem.startDate.toString()
        model._timeFlow.value = noteItem.reminderTime.toString()
        model._repeatFlow.value = noteItem.reminderRepeat
        model._endTypeFlow.value = noteItem.endType?.reminderEnd
        model._endDateFlow.value = noteItem.endDate?.toString()
        model._endAfterFlow.value = noteItem.instances
        // Completions kept in the saved state win over a fresh load from the API
        val completions = model.savedStateHandle.get<Completions>("completions")
            ?.completions
            ?: model.noteApi.completionsGet(noteItem.id)
        // This is set before the emit, so completedDatesFlow already holds the new dates when
        // downstream code receives them.
        model.completedDatesFlow.value =
            CompletedDates(
                noteItem.frequency,
                completions
            )

        // The emitted value wraps a new mutable copy of the list, so it does not share a list
        // object with the value stored in completedDatesFlow.
        collector.emit(
            CompletedDates(
                noteItem.frequency,
                completions.toMutableList()
            )
        )
    }
}

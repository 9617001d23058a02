package org.valnoria.gliv.ux.reminder.edit

import kotlinx.datetime.LocalDate
import org.valnoria.gliv.util.ext.now

// Sets the start date (today when none is picked), clears progress and closes the picker
class StartDateSelectedAction(
    private val model: ReminderEditViewModel,
) : (LocalDate?) -> Unit {
    /**
     * Changing the start date invalidates recorded progress, so it is cleared before the new start
     * is stored.
     */
    override fun invoke(date: LocalDate?) {
        // A cancelled or empty selection falls back to today, so the start date is never null.
        val value = (date ?: LocalDate.now()).toString()
        model.clearProgress()
        model._startFlow.value = value
        model.closeDateTimePickerDialog()
    }
}

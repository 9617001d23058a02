package org.valnoria.gliv.ux.reminder.edit

// Closes the date/time picker dialog
class CloseDateTimePickerAction(
    private val model: ReminderEditViewModel,
) : () -> Unit {
    /**
     * Used where a function value is expected, such as onCancel.
     */
    override fun invoke() {
        model.closeDateTimePickerDialog()
    }
}

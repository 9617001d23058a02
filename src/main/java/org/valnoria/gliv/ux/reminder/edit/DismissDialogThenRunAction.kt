package org.valnoria.gliv.ux.reminder.edit

// Dismisses the dialog, then runs the given action
class DismissDialogThenRunAction(
    private val model: ReminderEditViewModel,
    private val function: () -> Unit,
) : () -> Unit {
    /**
     * The dialog is cleared before the action runs, so an action that opens a new dialog is not
     * hidden by it.
     */
    override fun invoke() {
        model.setDialogUiState(null)
        function.invoke()
    }
}

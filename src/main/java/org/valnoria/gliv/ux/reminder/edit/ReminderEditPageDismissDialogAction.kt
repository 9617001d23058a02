/*
 * Hides the cancel confirmation dialog by setting the view model's showDialogCancel flag to false.
 */
package org.valnoria.gliv.ux.reminder.edit

internal class ReminderEditPageDismissDialogAction(private val viewModel: ReminderEditViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showDialogCancel = false
    }
}

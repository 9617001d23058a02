/*
 * Cancel action for the edit page, handing the tap to the view model's onCancel.
 */
package org.valnoria.gliv.ux.reminder.edit

internal class ReminderEditPageCancelAction(private val viewModel: ReminderEditViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onCancel()
    }
}

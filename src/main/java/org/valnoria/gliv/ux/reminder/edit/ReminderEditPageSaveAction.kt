/*
 * Save action for the edit page, forwarding the tap to the view model's onSave.
 */
package org.valnoria.gliv.ux.reminder.edit

internal class ReminderEditPageSaveAction(private val viewModel: ReminderEditViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSave()
    }
}

/*
 * Click action for the form's start field, forwarding the tap to the view model's onClickStart.
 */
package org.valnoria.gliv.ux.reminder.edit

internal class ReminderFormStartClickAction(private val viewModel: ReminderEditViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClickStart()
    }
}

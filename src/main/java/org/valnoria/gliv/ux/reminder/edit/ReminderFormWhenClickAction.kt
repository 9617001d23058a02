/*
 * Click action for the form's when field, forwarding the tap to the view model's onClickWhen.
 */
package org.valnoria.gliv.ux.reminder.edit

internal class ReminderFormWhenClickAction(private val viewModel: ReminderEditViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClickWhen()
    }
}

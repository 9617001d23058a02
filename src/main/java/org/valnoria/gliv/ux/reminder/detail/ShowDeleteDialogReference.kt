/*
 * Shows a delete confirmation by setting the view model's dialogUiState; confirming runs the given
 * onDeleteComplete callback and dismissing calls dismissDialog. Nothing is deleted here, since the
 * work is left to the callback.
 */
package org.valnoria.gliv.ux.reminder.detail

import org.valnoria.gliv.ui.base.buildDialogConfirm
import org.valnoria.liv.R

class ShowDeleteDialogReference(
	private val receiver: ReminderDetailViewModel,
) : (() -> Unit) -> Unit {
	override fun invoke(onDeleteComplete: () -> Unit) {
		receiver.dialogUiState = buildDialogConfirm(
      title = R.string.reminder_delete_dialog_title,
      text = R.string.reminder_complete_dialog_text,
      confirmText = R.string.action_delete,
      onConfirm = onDeleteComplete,
      receiver::dismissDialog,
    )
	}
}

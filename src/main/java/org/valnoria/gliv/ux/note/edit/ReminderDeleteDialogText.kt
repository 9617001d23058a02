/*
 * Shows the localized body text of the reminder delete dialog as plain Text.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.liv.R

@Composable
internal fun ReminderDeleteDialogText() {
    Text(stringResource(R.string.reminder_delete_dialog_text))
}

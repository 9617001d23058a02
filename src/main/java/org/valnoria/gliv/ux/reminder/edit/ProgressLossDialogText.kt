package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Composable slot with no receiver scope that renders the localized body text of the reminder
 * progress-loss dialog.
 */
val ProgressLossDialogText: @Composable () -> Unit = { Text(stringResource(R.string.reminder_progress_loss_dialog_text)) }

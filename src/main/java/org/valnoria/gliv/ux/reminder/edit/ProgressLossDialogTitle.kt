package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Composable slot with no receiver scope that renders the localized title of the reminder
 * progress-loss dialog.
 */
val ProgressLossDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.reminder_progress_loss_dialog_title)) }

package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * RowScope content slot that renders the localized confirm-action label of the reminder
 * progress-loss dialog strings.
 */
val ProgressLossConfirmText: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.reminder_progress_loss_dialog_action_confirm)) }

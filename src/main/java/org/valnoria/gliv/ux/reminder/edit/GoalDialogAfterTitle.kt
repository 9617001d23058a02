package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

/**
 * Composable slot with no receiver scope that renders the localized goal dialog after-title
 * string.
 */
val GoalDialogAfterTitle: @Composable () -> Unit = { Text(stringResource(R.string.goal_dialog_after_title)) }

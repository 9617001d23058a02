/*
 * Stores the reminder detail title as a composable lambda that shows the localized string on a
 * single line, cut with an ellipsis when too long.
 */
package org.valnoria.gliv.ux.reminder.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

val reminderDetailTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.entry_reminder_detail_title), overflow = TextOverflow.Ellipsis, maxLines = 1)
}

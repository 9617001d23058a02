/*
 * Provides a composable icon lambda that draws an outlined notification bell in the theme's
 * primary colour, using the entry_tool_reminder_acc string as its content description.
 */
package org.valnoria.gliv.ux.thought.edit

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.R

internal val reminderAccIcon: @Composable () -> Unit = {
    Icon(
        Icons.Outlined.Notifications,
        stringResource(id = R.string.entry_tool_reminder_acc),
        tint = MaterialTheme.colors.primary
    )
}

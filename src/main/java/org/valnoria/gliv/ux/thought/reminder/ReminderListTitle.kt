/*
 * Shows the reminder list heading, read from a string resource, as a single line of composable
 * text.
 */
package org.valnoria.gliv.ux.thought.reminder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

@Composable
fun ReminderListTitle() {
    // Titles too long for the width stay on one line and end in an ellipsis instead of wrapping.
    Text(
        stringResource(R.string.thoughts_reminder_title),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

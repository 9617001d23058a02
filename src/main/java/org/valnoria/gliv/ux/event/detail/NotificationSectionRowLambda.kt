/*
 * Draws the content of the reminder row: the current offset's label followed by a drop-down arrow.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.data.ReminderOffset
import org.valnoria.liv.R

/**
 * Holds only the offset to display, so showing a different selection needs a new instance.
 */
private class NotificationSectionRowLambda(
    private val reminderOffset: ReminderOffset,
) : @Composable (RowScope.() -> Unit) {

    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = stringResource(reminderOffset.textId)
        )

        // The 10 dp start padding separates the arrow from the label. Its content description
        // names the row's action for screen readers, while the label is read as ordinary text.
        Icon(
            imageVector = Icons.Filled.ArrowDropDown,
            contentDescription = stringResource(R.string.activity_reminder_action_acc),
            modifier = Modifier.padding(start = 10.dp)
        )
    }

}

/*
 * Fills a dropdown with one item per ReminderOffset entry, each labelled by its textId string.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.ReminderOffset
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

private class NotificationSectionReminderMenu(
    private val onChange: ((ReminderOffset) -> Unit),
    private val showPopup: MutableState<Boolean>,
) : @Composable (ColumnScope.() -> Unit) {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Items follow the enum's declaration order, so adding or reordering entries changes the
        // menu. Each click first hides the popup through the shared showPopup flag and then
        // reports the chosen offset to onChange.
        ReminderOffset.entries.forEach { reminderOffset ->
            DropdownMenuItem(
                text = {
                    Text(
                        text = stringResource(reminderOffset.textId)
                    )
                },
                onClick = {
                    showPopup.value = false
                    onChange(reminderOffset)
                }
            )
        }
    }

}

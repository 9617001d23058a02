/*
 * Fills a dropdown with one entry per ReminderRepeat value, each titled from its string resource.
 * Choosing an entry hides the menu and passes that value to onChange.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.model.data.ReminderRepeat

@Composable
internal fun ColumnScope.RepeatFieldMenuItems(
    onChange: (ReminderRepeat) -> Unit,
    showOptions: MutableState<Boolean>,
) {
    // Unlike the end-type menu, every choice here is applied at once with no further input. The
    // menu is closed before onChange runs.
    ReminderRepeat.values().forEach {
        DropdownMenuItem(
            text = {
                Text(stringResource(it.titleId))
            },
            onClick = {
                showOptions.value = false
                onChange(it)
            },
        )
    }
}

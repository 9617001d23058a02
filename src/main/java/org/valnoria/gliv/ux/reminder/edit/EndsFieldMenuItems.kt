/*
 * Builds one dropdown entry per ReminderEnd value, labelled from its string resource. Each click
 * first closes the menu by clearing the caller-owned showOptions. It then either reports the new
 * end type, asks the caller for a date, or opens the count dialog through showDialogAfter.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.model.data.ReminderEnd

@Composable
internal fun ColumnScope.EndsFieldMenuItems(
    onChangeType: (ReminderEnd) -> Unit,
    onDateNeeded: () -> Unit,
    focusManager: FocusManager,
    showOptions: MutableState<Boolean>,
    showDialogAfter: MutableState<Boolean>,
) {
    // The entries follow the order of values(), so reordering the enum constants reorders the
    // menu.
    ReminderEnd.values().forEach {
        DropdownMenuItem(
            text = {
                Text(stringResource(it.nameId))
            },
            onClick = {
                showOptions.value = false
                when (it) {
                    // Only NEVER changes the end type directly; ON and AFTER wait for a date
                    // or a count first.
                    ReminderEnd.NEVER -> onChangeType(it)
                    // onChangeType is not called on this path, so the caller must apply ON itself
                    // once a date is chosen.
                    ReminderEnd.ON -> onDateNeeded()
                    ReminderEnd.AFTER -> {
                        // Focus is cleared first so that no field keeps focus while the count
                        // dialog is showing.
                        focusManager.clearFocus()
                        showDialogAfter.value = true
                    }
                }
            },
        )
    }
}

/*
 * Handles a pick from the reminder-end menu. It closes the menu, then routes by option: a direct
 * type change, a date request, or opening the count dialog.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import org.valnoria.gliv.model.data.ReminderEnd

internal class EndsFieldOptionSelectedAction(
    private val option: ReminderEnd,
    private val onChangeType: (ReminderEnd) -> Unit,
    private val onDateNeeded: () -> Unit,
    private val focusManager: FocusManager,
    private val showOptions: MutableState<Boolean>,
    private val showDialogAfter: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The menu is closed before the when, so it closes for every option.
        setEndsFieldShowOptions(showOptions, false)
        when (option) {
            // Only NEVER changes the type directly, because it needs no further input.
            ReminderEnd.NEVER -> onChangeType(option)
            // ON does not call onChangeType here. The date step is left to onDateNeeded.
            ReminderEnd.ON -> onDateNeeded()
            ReminderEnd.AFTER -> {
                // Focus is cleared before the count dialog opens, so no field keeps focus behind
                // it.
                focusManager.clearFocus()
                setEndsFieldShowDialogAfter(showDialogAfter, true)
            }
        }
    }
}

/*
 * Menu-trigger variant of opening the reminder-end options. Its body is the same as
 * EndsFieldShowOptionsAction: it shows the menu, then clears focus.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class EndsFieldShowOptionsMenuAction(private val focusManager: FocusManager, private val showOptions: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setEndsFieldShowOptions(showOptions, true)
        focusManager.clearFocus()
    }
}

/*
 * Menu-trigger variant of opening the repeat options. Its body is the same as
 * RepeatFieldShowOptionsAction: it shows the menu, then clears focus.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class RepeatFieldShowOptionsMenuAction(private val focusManager: FocusManager, private val showOptions: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setRepeatFieldShowOptions(showOptions, true)
        focusManager.clearFocus()
    }
}

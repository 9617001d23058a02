/*
 * Opens the repeat options menu. It sets the shared show flag to true, then clears focus from
 * whatever field held it.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class RepeatFieldShowOptionsAction(private val focusManager: FocusManager, private val showOptions: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setRepeatFieldShowOptions(showOptions, true)
        focusManager.clearFocus()
    }
}

/*
 * Handles a pick from the repeat menu: it hides the menu, then passes the chosen option to the
 * hoisted repeat value's onChange.
 */
package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState

import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.mobile.ui.compose.Hoisted

internal class RepeatFieldOptionSelectedAction(private val repeat: Hoisted<ReminderRepeat>, private val option: ReminderRepeat, private val showOptions: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // The menu is closed before the change is reported, so it closes even when the same option
        // is picked again.
        setRepeatFieldShowOptions(showOptions, false)
        repeat.onChange(option)
    }
}

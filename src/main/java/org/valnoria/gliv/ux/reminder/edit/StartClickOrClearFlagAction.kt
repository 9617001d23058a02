package org.valnoria.gliv.ux.reminder.edit

import androidx.compose.runtime.MutableState

// classId selects which of the two shared bodies runs
class StartClickOrClearFlagAction(val target: Any?, val classId: Int) : () -> Unit {

    /**
     * A classId of 0 runs the start click; any other value clears a Boolean state.
     */
    override fun invoke() {
        when (classId) {
            // The cast fails at run time if target does not match the chosen branch.
            0 -> (target as ReminderEditState).onStartClick.invoke()
            else -> (target as MutableState<Boolean>).value = false
        }
    }
}

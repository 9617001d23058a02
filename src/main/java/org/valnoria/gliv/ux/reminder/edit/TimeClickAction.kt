/*
 * Forwards each invoke to the edit state's onTimeClick callback.
 */
package org.valnoria.gliv.ux.reminder.edit

class TimeClickAction(val state: ReminderEditState) : () -> Unit {

    override fun invoke() {
        state.onTimeClick.invoke()
    }
}

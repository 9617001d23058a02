/*
 * Delegates to state.onWhenClick, which is read from the state at each call.
 */
package org.valnoria.gliv.ux.reminder.edit

class WhenClickAction(val state: ReminderEditState) : () -> Unit {

    override fun invoke() {
        state.onWhenClick.invoke()
    }
}

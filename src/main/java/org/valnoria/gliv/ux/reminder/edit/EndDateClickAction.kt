/*
 * Forwards an end-date click to the edit state's onEndDateClick handler.
 */
package org.valnoria.gliv.ux.reminder.edit

private class EndDateClickAction(private val state: ReminderEditState) : () -> Unit {
    override fun invoke() {
        state.onEndDateClick()
    }
}

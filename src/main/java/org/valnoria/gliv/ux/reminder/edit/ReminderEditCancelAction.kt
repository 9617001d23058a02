/*
 * Cancel callback that passes navigator.pop to the edit state's onCancel, so leaving the screen
 * happens only if onCancel runs it.
 */
package org.valnoria.gliv.ux.reminder.edit

import org.valnoria.gliv.ui.base.Navigator

class ReminderEditCancelAction(
    private val state: ReminderEditState,
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        state.onCancel { navigator.pop() }
    }
}

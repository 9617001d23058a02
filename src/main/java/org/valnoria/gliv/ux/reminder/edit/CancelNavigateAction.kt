/*
 * Cancels through the edit state and hands it a callback that pops the back stack when a navigator
 * exists.
 */
package org.valnoria.gliv.ux.reminder.edit

import org.valnoria.gliv.ui.base.Navigator

private class CancelNavigateAction(
    private val state: ReminderEditState,
    private val navigator: Navigator?,
) : () -> Unit {
    override fun invoke() {

        state.onCancel {
            navigator?.popBackStack()
        }
    }
}

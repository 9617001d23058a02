/*
 * Opens the reminder editor for the id held in state; nothing happens when that id or the
 * navigator is null.
 */
package org.valnoria.gliv.ux.goal.edit

import androidx.compose.runtime.MutableState

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.reminder.edit.ReminderEditRoute

class OpenReminderEditAction(
    val state: MutableState<Uuid?>,
    val navigator: Navigator?,
) {
    operator fun invoke() {
        // Inside apply, this is the non-null Uuid passed as reminderId.
        state.value?.apply {
            navigator?.navigateSafely(
                route = ReminderEditRoute(reminderId = this),
            )
        }
    }
}

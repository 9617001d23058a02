/*
 * Shows the reminders list on a new default panel state instead of a copy, so earlier selection
 * fields are not carried over.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState

private class ReminderListSelector(
    private val state: MutableState<ThoughtPanelsState>,
) : () -> Unit {
    override fun invoke() {
        state.value = ThoughtPanelsState(thoughtList = ThoughtList.Reminders)
    }
}

/*
 * Shows the reminders list, reading the MutableState during composition so that it recomposes when
 * the list changes, and passes along the goal state's highlight id and its click and toggle
 * callbacks.
 */
package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class GoalUpcomingRemindersContent(
    private val state: GoalUpcomingState,
    private val reminders: MutableState<List<UpcomingItem>>,
) {

    @Composable
    fun Content() {
        UpcomingReminders(
            upcomingItems = reminders.value,
            highlightId = state.highlightId,
            onListClick = state.onItemClick,
            onToggle = state.onToggle,
        )
    }

}

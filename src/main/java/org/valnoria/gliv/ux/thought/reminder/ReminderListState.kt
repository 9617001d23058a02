/*
 * Bundles the reminder list's item flow with the back and item-click callbacks for the screen.
 */
package org.valnoria.gliv.ux.thought.reminder

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ux.goal.upcoming.UpcomingItem

data class ReminderListState(
    val remindersItemsFlow: StateFlow<List<UpcomingItem>>,

    val onBack: () -> Unit,
    val onItemClick: (UpcomingItem) -> Unit,
)

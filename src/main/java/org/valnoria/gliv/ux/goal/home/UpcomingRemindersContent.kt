/*
 * Composes the upcoming reminders list from the current reminders state, sending item taps to
 * GoalsPageItemClickListener and toggles to GoalsPageToggleReference, both bound to one view
 * model.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.mobile.ui.compose.hoistList

private class UpcomingRemindersContent(private val viewModel: GoalHomeViewModel, private val reminders: State<List<UpcomingItem>>, private val navigator: Navigator?) {
    @Composable
    fun Content() {
        UpcomingReminders(
            list = reminders.value.hoistList(GoalsPageItemClickListener(viewModel, navigator)),
            onToggle = GoalsPageToggleReference(viewModel),
        )
    }
}

package org.valnoria.gliv.ux.goal.list

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.widget.EmptyState

/**
 * The goals of the selected area (all areas when emphasisState holds null), active and completed,
 * as BaseGoalListViewModel lists them, each list with the empty state the screen shows for it.
 */
data class GoalListState(
    val activeEmptyStateFlow: StateFlow<EmptyState>,
    val activeFlow: StateFlow<List<GoalItem>>,
    val completedEmptyStateFlow: StateFlow<EmptyState>,
    val completedFlow: StateFlow<List<GoalItem>>,
    val emphasisState: MutableState<Emphasis?>,
    val selectedGoalId: Uuid?,
    val selectedTab: GoalTab,
    val navigateToGoalEdit: NavigateToGoalEdit,
    val onSelectedTab: (GoalTab) -> Unit,
)

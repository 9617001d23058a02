package org.valnoria.gliv.ux.goal.list

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.Uuid

/**
 * Each flow is keyed by area, with a null key standing for goals without an area; the empty-state
 * maps let the screen pick its empty view per area.
 */
data class GoalListState(
    val activeEmptyStateFlow: StateFlow<Map<Emphasis?, Boolean>>,
    val activeFlow: StateFlow<Map<Emphasis?, List<GoalItem>>>,
    val completedEmptyStateFlow: StateFlow<Map<Emphasis?, Boolean>>,
    val completedFlow: StateFlow<Map<Emphasis?, List<GoalItem>>>,
    val emphasisState: MutableState<Emphasis?>,
    val selectedGoalId: Uuid?,
    val selectedTab: GoalTab,
    val navigateToGoalEdit: NavigateToGoalEdit,
    val onSelectedTab: (GoalTab) -> Unit,
)

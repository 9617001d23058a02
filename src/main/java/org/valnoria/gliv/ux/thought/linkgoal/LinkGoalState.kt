/*
 * Bundles what the link-goal screen reads: state flows for the active and completed goal lists,
 * their empty states and the selected goal, plus the callbacks that screen invokes for user
 * actions.
 */
package org.valnoria.gliv.ux.thought.linkgoal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.goal.list.GoalItem

data class LinkGoalState(
    val activeEmptyStateFlow: StateFlow<EmptyState>,
    val activeGoalsFlow: StateFlow<List<GoalItem>>,
    val completedEmptyStateFlow: StateFlow<EmptyState>,
    val completedGoalsFlow: StateFlow<List<GoalItem>>,
    val selectedGoalFlow: StateFlow<GoalItem?>,
    val onCancel: () -> Unit,
    val onClick: (GoalItem) -> Unit,
    val onDismissDialogCancel: () -> Unit,
    val onSave: () -> Unit,
) {
    /**
     * Builds an instance without any view model: static flows with empty lists, NOT_EMPTY empty
     * states, no selection, and callbacks that do nothing.
     */
    constructor() : this(
        activeEmptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY),
        activeGoalsFlow = MutableStateFlow(emptyList()),
        completedEmptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY),
        completedGoalsFlow = MutableStateFlow(emptyList()),
        selectedGoalFlow = MutableStateFlow(null),
        onCancel = {},
        onClick = {},
        onDismissDialogCancel = {},
        onSave = {},
    )
}

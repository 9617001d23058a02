package org.valnoria.gliv.ux.goal.complete

import kotlinx.coroutines.flow.StateFlow

/**
 * titleFlow is a StateFlow, so a current title is always available when composition starts.
 */
class GoalCompleteState(
    val titleFlow: StateFlow<String>,
    val onBack: () -> Unit,
    val onReflect: () -> Unit,
    val onShare: () -> Unit,
)

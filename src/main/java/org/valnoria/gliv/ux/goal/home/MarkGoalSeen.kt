/*
 * If the panels state holds a goalId, this launches markSeen for it on appScope; a null goalId
 * does nothing.
 */
package org.valnoria.gliv.ux.goal.home

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

fun markGoalSeen(
  state: Ref.ObjectRef<GoalPanelsState>,
  viewModel: GoalHomeViewModel,
) {
  state.element.goalId?.let {
    viewModel.appScope.launch {
      viewModel.markSeen(it)
    }
  }
}

/*
 * Launches markSeen on appScope for the panels state's stepId when it is non-null; otherwise does
 * nothing.
 */
package org.valnoria.gliv.ux.goal.home

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

fun markStepSeen(
  state: Ref.ObjectRef<GoalPanelsState>,
  viewModel: GoalHomeViewModel,
) {
  state.element.stepId?.let {
    viewModel.appScope.launch {
      viewModel.markSeen(it)
    }
  }
}

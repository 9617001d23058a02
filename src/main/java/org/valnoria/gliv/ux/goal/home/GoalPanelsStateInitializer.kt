/*
 * Creates Compose state whose initial value is a newly built default GoalPanelsState.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class GoalPanelsStateInitializer : (() -> MutableState<GoalPanelsState>) {
  override fun invoke() = mutableStateOf(GoalPanelsState())
}

/*
 * Creates the Compose state for the selected tab, starting each new holder at GoalTab.ACTIVE.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import org.valnoria.gliv.ux.goal.list.GoalTab

class ActiveTabInitializer : (() -> MutableState<GoalTab>) {
  override fun invoke() = mutableStateOf(GoalTab.ACTIVE)
}

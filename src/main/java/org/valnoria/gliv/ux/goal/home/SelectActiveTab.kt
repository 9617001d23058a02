/*
 * Sets the shared tab state back to GoalTab.ACTIVE, which recomposes any readers of that state.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.MutableState

import org.valnoria.gliv.ux.goal.list.GoalTab

fun selectActiveTab(
  selectedTab: MutableState<GoalTab>,
) {
  selectedTab.value = GoalTab.ACTIVE
}

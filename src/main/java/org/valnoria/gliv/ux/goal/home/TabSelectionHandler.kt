/*
 * Callback that writes whichever GoalTab it receives into the shared tab state.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.MutableState

import org.valnoria.gliv.ux.goal.list.GoalTab

class TabSelectionHandler(private val state: MutableState<GoalTab>) : ((GoalTab) -> Unit) {
  override fun invoke(tab: GoalTab) {
    state.value = tab
  }
}

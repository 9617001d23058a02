/*
 * On disposal, overwrites the ref's element with a new default GoalPanelsState, so later reads
 * through the ref see default values.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.DisposableEffectResult

import kotlin.jvm.internal.Ref

class GoalPanelsStateResetResult(private val state: Ref.ObjectRef<GoalPanelsState>) :
  DisposableEffectResult {
  override fun dispose() {
    state.element = GoalPanelsState()
  }
}

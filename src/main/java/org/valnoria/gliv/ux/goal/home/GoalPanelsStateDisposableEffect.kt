/*
 * Acts as a DisposableEffect body that does no setup work; on disposal, GoalPanelsStateResetResult
 * replaces the shared ref's element with a default GoalPanelsState.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import kotlin.jvm.internal.Ref

class GoalPanelsStateDisposableEffect(private val state: Ref.ObjectRef<GoalPanelsState>) :
  ((DisposableEffectScope) -> DisposableEffectResult) {
  override fun invoke(scope: DisposableEffectScope) =
    GoalPanelsStateResetResult(state)
}

/*
 * Acts as a DisposableEffect body that does no setup work; the GoalDetailDisposeResult it returns
 * resets the goal detail model's contextHolder when the effect is disposed.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import org.valnoria.gliv.ux.goal.detail.GoalDetailViewModel

class GoalDetailDisposableEffect(private val model: GoalDetailViewModel) :
  ((DisposableEffectScope) -> DisposableEffectResult) {
  override fun invoke(scope: DisposableEffectScope) = GoalDetailDisposeResult(model)
}

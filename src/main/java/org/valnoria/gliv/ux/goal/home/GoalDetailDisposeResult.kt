/*
 * When Compose disposes the effect, this calls reset on the goal detail view model's
 * contextHolder.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.DisposableEffectResult

import org.valnoria.gliv.ux.goal.detail.GoalDetailViewModel

class GoalDetailDisposeResult(private val viewModel: GoalDetailViewModel) :
  DisposableEffectResult {
  override fun dispose() = viewModel.contextHolder.reset()
}

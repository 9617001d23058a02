/*
 * When Compose disposes the effect, this calls reset on the step detail view model's
 * contextHolder.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.DisposableEffectResult

import org.valnoria.gliv.ux.goal.step.detail.StepDetailViewModel

class StepDetailDisposeResult(private val viewModel: StepDetailViewModel) :
  DisposableEffectResult {
  override fun dispose() = viewModel.contextHolder.reset()
}

/*
 * Acts as a DisposableEffect body that does no setup work; the StepDetailDisposeResult it returns
 * resets the step detail model's contextHolder when the effect is disposed.
 */
package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import org.valnoria.gliv.ux.goal.step.detail.StepDetailViewModel

class StepDetailDisposableEffect(private val model: StepDetailViewModel) :
  ((DisposableEffectScope) -> DisposableEffectResult) {
  override fun invoke(scope: DisposableEffectScope) = StepDetailDisposeResult(model)
}
